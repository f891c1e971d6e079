package com.fenrelor.syb.model;

/**
 * Empty type with no fields or methods.
 */
public class GameDetailList$DisCountLimitTimeInfo {

}
