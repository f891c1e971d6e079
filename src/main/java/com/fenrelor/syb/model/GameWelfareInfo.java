package com.fenrelor.syb.model;

import java.util.List;

import unnamed.awg;

/**
 * Key "gamePackageList" fills mGiftPkgInfos. There is no setter, so only the constructor assigns
 * it here.
 */
public class GameWelfareInfo {
    @awg(a = "gamePackageList")
    private List<GiftPkgInfo> mGiftPkgInfos;

    public GameWelfareInfo(List<GiftPkgInfo> giftPkgInfos) {
        mGiftPkgInfos = giftPkgInfos;
    }

    public List<GiftPkgInfo> getGiftPkgInfos() {
        return mGiftPkgInfos;
    }
}
