/*
 * Parses category data into two groups, themes and sorts, each held in a TypeInfo with a title and
 * lists of CateSortInfo. Both groups use the same TypeInfo shape, which has fields for both lists.
 * Which list gets filled depends on the keys present in the JSON.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class CateInfo {

    @SerializedName("gamethemeInfoLists")
    private TypeInfo themeInfo;

    @SerializedName("gamesortInfoLists")
    private TypeInfo sortInfo;

    /**
     * TypeInfo is an inner, non-static class, so every TypeInfo instance is tied to an enclosing
     * CateInfo. getTypeTitle returns the value read from the sortTitle key.
     */
    public class TypeInfo {

        @SerializedName("sortTitle")
        private String sortTitle;
        @SerializedName("gamethemeInfoList")
        private List<CateSortInfo> gamethemeInfoLists;
        @SerializedName("gamesortInfoList")
        private List<CateSortInfo> gamesortInfoLists;

        public String getTypeTitle() {
            return sortTitle;
        }

        public List<CateSortInfo> getGamesortInfoLists() {
            return gamesortInfoLists;
        }

        public List<CateSortInfo> getGamethemeInfoLists() {
            return gamethemeInfoLists;
        }
    }

    public TypeInfo getSortInfo() {
        return sortInfo;
    }

    public TypeInfo getThemeInfo() {
        return themeInfo;
    }
}
