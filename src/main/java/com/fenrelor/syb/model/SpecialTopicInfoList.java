package com.fenrelor.syb.model;

import java.util.List;

import unnamed.awg;

/**
 * Special topics (themes) and their games.
 */
public class SpecialTopicInfoList {

    /**
     * One topic with its games: the answer of /theme/getthemegamelist and the "themeGameResp" of a
     * home item.
     */
    public static class Detail {

        @awg(a = "specialTopicInfo")
        private SpecialTopicInfo specialTopicInfo;

        @awg(a = "gameInfos")
        private List<GameInfo> gameInfos;

        public SpecialTopicInfo getSpecialTopicInfo() {
            return specialTopicInfo;
        }

        public List<GameInfo> getGameInfos() {
            return gameInfos;
        }
    }
}
