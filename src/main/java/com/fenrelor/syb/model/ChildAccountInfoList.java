package com.fenrelor.syb.model;

import java.util.List;

import unnamed.awg;

/**
 * Wraps the "accountInfos" array. The list stays null until it is set or filled.
 */
public class ChildAccountInfoList {

    public List<GameTaskChildAccountInfo> getAccountInfos() {
        return accountInfos;
    }

    public void setAccountInfos(List<GameTaskChildAccountInfo> accountInfos) {
        this.accountInfos = accountInfos;
    }

    @awg(a = "accountInfos")
    private List<GameTaskChildAccountInfo> accountInfos;
}
