package com.fenrelor.syb.model;

/**
 * Answer of the search label request (SearchLabelCallback2), handed to the caller as it is.
 * Nothing reads its fields yet.
 */
public class SearchLabelInfo {
}
