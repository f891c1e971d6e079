/*
 * Holds a label-based category page: one CateLabelInfo under gamelabelGameInfoLists and a list of
 * label entries as CateSortInfo under gamelabelInfoList, both with getters only.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class CateMoreInfo {
    
    @SerializedName("gamelabelGameInfoLists")
    private CateLabelInfo mCateLabelInfo ;
    
    @SerializedName("gamelabelInfoList")
    private List<CateSortInfo> mCateSortInfos;

    public CateLabelInfo getCateLabelInfo() {
        return mCateLabelInfo;
    }

    public List<CateSortInfo> getCateSortInfos() {
        return mCateSortInfos;
    }
}
