package com.fenrelor.syb.model;

import java.util.List;

import unnamed.awg;

/**
 * The keys are "actList" and "barList". The accessors add a Home prefix, so getHomeBarInfoList
 * reads barInfoList.
 */
public class HomeActBarInfo {

    @awg(a = "actList")
    private List<HomeActInfo> actInfoList;


    @awg(a = "barList")
    private List<BarInfo> barInfoList;

    public List<BarInfo> getHomeBarInfoList() {
        return barInfoList;
    }

    public void setHomeBarInfoList(List<BarInfo> barList) {
        barInfoList = barList;
    }

    public List<HomeActInfo> getHomeActInfoList() {
        return actInfoList;
    }

    public void setHomeActInfoList(List<HomeActInfo> actList) {
        actInfoList = actList;
    }


}
