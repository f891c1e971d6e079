/*
 * Gson wrapper around the "accountInfos" JSON list of GameTaskChildAccountInfo; the list stays
 * null when the key is absent.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class ChildAccountInfoList {

    public List<GameTaskChildAccountInfo> getAccountInfos() {
        return accountInfos;
    }

    public void setAccountInfos(List<GameTaskChildAccountInfo> accountInfos) {
        this.accountInfos = accountInfos;
    }

    @SerializedName("accountInfos")
    private List<GameTaskChildAccountInfo> accountInfos;
}
