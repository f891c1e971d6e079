/*
 * Carries an activity list and a bar list read from the actList and barList keys. The accessor
 * names differ from the keys, so only the annotations tie the fields to the JSON.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class HomeActBarInfo {

    @SerializedName("actList")
    private List<HomeActInfo> actInfoList;


    @SerializedName("barList")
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
