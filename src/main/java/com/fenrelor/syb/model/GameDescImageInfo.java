package com.fenrelor.syb.model;

/**
 * List row of the legacy game detail page that stands for the game's description pictures; the
 * pictures themselves come from the page's GameDetailInfo.
 */
public class GameDescImageInfo {
}
