package com.fenrelor.syb.model;

/**
 * List item that stands for an empty list; EmptyViewAdapter shows its text.
 */
public class EmptyViewInfo {

    /** 空列表提示文字 */
    public String empty;

    public EmptyViewInfo(String empty) {
        this.empty = empty;
    }
}
