/*
 * Holds a game's back-picture styling parsed from JSON: an image URL plus three colour strings,
 * which hasColor accepts only when all three are #RRGGBB hex values.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;
import unnamed.ImageUrlUtil;
import unnamed.StringUtil;

public class GameMajorInfo {

    @SerializedName("color")
    private String color;

    @SerializedName("imgurl")
    private String imgurl;

    @SerializedName("bgcolor")
    private String bgcolor;

    @SerializedName("btnbgcolor")
    private String btnbgcolor;

    /**
     * This is a Java character-class union of 0-9, a-f and A-F. matches() requires the whole
     * string to fit, so "#1a2B3c" passes while "#fff" and "1a2b3c" fail.
     */
    public static final String REGEX_COLOR_STR = "#[0-9[a-f][A-F]]{6}";

    public boolean hasColor(){
        return getColor() != null && getColor().matches(REGEX_COLOR_STR) &&
            getBgcolor() != null && getBgcolor().matches(REGEX_COLOR_STR) &&
            getBtnbgcolor() != null && getBtnbgcolor().matches(REGEX_COLOR_STR);
    }

    public String getImgurl() {
        String url = imgurl;
        // Returns "" rather than null for a missing URL, which GameInfo.isMajorGame relies on.
        return StringUtil.isEmpty(url) ? "" : ImageUrlUtil.formatUrl(720,70, url, 2);
    }

    public String getColor() {
        return color;
    }

    public String getBgcolor() {
        return bgcolor;
    }

    public String getBtnbgcolor() {
        return btnbgcolor;
    }
}
