/*
 * Wraps a game's gift package list, read from the gamePackageList key. There is no setter, so only
 * the constructor or Gson can set the list.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class GameWelfareInfo {
    @SerializedName("gamePackageList")
    private List<GiftPkgInfo> mGiftPkgInfos;

    public GameWelfareInfo(List<GiftPkgInfo> giftPkgInfos) {
        mGiftPkgInfos = giftPkgInfos;
    }

    public List<GiftPkgInfo> getGiftPkgInfos() {
        return mGiftPkgInfos;
    }
}
