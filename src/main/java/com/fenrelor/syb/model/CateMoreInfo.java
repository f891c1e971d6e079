package com.fenrelor.syb.model;

import java.util.List;

import unnamed.SerializedField;

/**
 * One label's games plus the sort entries mapped from gamelabelInfoList.
 */
public class CateMoreInfo {
    
    @SerializedField(name = "gamelabelGameInfoLists")
    private CateLabelInfo mCateLabelInfo ;
    
    @SerializedField(name = "gamelabelInfoList")
    private List<CateSortInfo> mCateSortInfos;

    public CateLabelInfo getCateLabelInfo() {
        return mCateLabelInfo;
    }

    public List<CateSortInfo> getCateSortInfos() {
        return mCateSortInfos;
    }
}
