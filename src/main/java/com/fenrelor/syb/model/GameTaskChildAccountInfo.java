/*
 * Holds one secondary account from a task's childNameLists, with the JSON "id" returned by
 * getChildId and the name by getChildName.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * 游戏小号信息封装类
 */
public class GameTaskChildAccountInfo implements Serializable {

    @SerializedName(value = "id")
    private int id;
    @SerializedName(value = "childName")
    private String childName; //小号名字


    public int getChildId() {
        return id;
    }

    public String getChildName() {
        return childName;
    }


}
