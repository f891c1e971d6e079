/*
 * Maps one response carrying per-game top-up, service and two kinds of GameStrategyInfo lists;
 * each list has a plain getter and a setter that stores the reference it is given.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class GInformationInfo {

    /**
     * Bound to the vipInfoList key despite the field name.
     */
    @SerializedName("vipInfoList")
    private List<GameTopUpInfo> gameTopUpInfo;

    @SerializedName("serviceList")
    private List<GameServiceInfo> serviceList;
    @SerializedName("meterialMsgList")
    private List<GameStrategyInfo> meterialMsgList;
    /**
     * The key is spelled meterialNoticList while the field is meterialNoticeList; the annotation
     * must match the JSON for the list to fill.
     */
    @SerializedName("meterialNoticList")
    private List<GameStrategyInfo> meterialNoticeList;

    public List<GameStrategyInfo> getMeterialNoticeList() {
        return meterialNoticeList;
    }

    public List<GameServiceInfo> getServiceList() {
        return serviceList;
    }

    public List<GameTopUpInfo> getGameTopUpInfo() {
        return gameTopUpInfo;
    }

    public List<GameStrategyInfo> getMeterialMsgList() {
        return meterialMsgList;
    }

    public void setMeterialNoticeList (List<GameStrategyInfo> meterialNoticeList){
        this.meterialNoticeList = meterialNoticeList;
    }

    public void setServiceList (List<GameServiceInfo> serviceList){
        this.serviceList = serviceList;
    }

    public void setGameTopUpInfo (List<GameTopUpInfo> gameTopUpInfo){
        this.gameTopUpInfo = gameTopUpInfo;
    }

    public void setMeterialMsgList (List<GameStrategyInfo> meterialMsgList){
        this.meterialMsgList = meterialMsgList;
    }

    /**
     * Has no annotations, setters or constructor, so name and time are filled only by reflection
     * such as Gson's, matched by field name; time stays an unparsed string.
     */
    public static class AnnounceInfo {
        private String name;
        private String time;


        public String getName() {
            return name;
        }

        public String getTime() {
            return time;
        }
    }

}
