package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Special topics (themes) and their games.
 */
public class SpecialTopicInfoList {

    /**
     * One topic with its games: the answer of /theme/getthemegamelist and the "themeGameResp" of a
     * home item.
     */
    public static class Detail {

        @SerializedName("specialTopicInfo")
        private SpecialTopicInfo specialTopicInfo;

        @SerializedName("gameInfos")
        private List<GameInfo> gameInfos;

        public SpecialTopicInfo getSpecialTopicInfo() {
            return specialTopicInfo;
        }

        public List<GameInfo> getGameInfos() {
            return gameInfos;
        }
    }
}
