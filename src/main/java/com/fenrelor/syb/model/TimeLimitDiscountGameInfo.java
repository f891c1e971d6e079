package com.fenrelor.syb.model;

/**
 * One time-limited discount game of the home page ("timeLimitDiscountGameList" of
 * /app/home_v2). Nothing reads its fields yet.
 */
public class TimeLimitDiscountGameInfo {
}
