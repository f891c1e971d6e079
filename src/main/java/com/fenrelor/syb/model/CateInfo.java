package com.fenrelor.syb.model;

import java.util.List;

import unnamed.SerializedField;

/**
 * Category screen data: a theme group and a sort group, each mapped from its own JSON key.
 */
public class CateInfo {

    @SerializedField(name = "gamethemeInfoLists")
    private TypeInfo themeInfo;

    @SerializedField(name = "gamesortInfoLists")
    private TypeInfo sortInfo;

    /**
     * Non-static inner class, so every instance needs an enclosing CateInfo. Both groups share
     * this type.
     */
    public class TypeInfo {

        @SerializedField(name = "sortTitle")
        private String sortTitle;
        @SerializedField(name = "gamethemeInfoList")
        private List<CateSortInfo> gamethemeInfoLists;
        @SerializedField(name = "gamesortInfoList")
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
