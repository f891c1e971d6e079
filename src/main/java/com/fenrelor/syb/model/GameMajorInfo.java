package com.fenrelor.syb.model;

import unnamed.awg;
import unnamed.ImageUrlUtil;
import unnamed.StringUtil;

public class GameMajorInfo {

    @awg(a = "color")
    private String color;

    @awg(a = "imgurl")
    private String imgurl;

    @awg(a = "bgcolor" )
    private String bgcolor;

    @awg(a = "btnbgcolor")
    private String btnbgcolor;

    /**
     * The nested classes form a union, so this means '#' plus exactly six hex digits. With
     * matches(), "#1A2b3C" passes, while "#FFF" and "#FF1A2B3C" fail.
     */
    public static final String REGEX_COLOR_STR = "#[0-9[a-f][A-F]]{6}";

    /**
     * All three colours must be present and valid, otherwise false.
     */
    public boolean hasColor(){
        return getColor() != null && getColor().matches(REGEX_COLOR_STR) &&
            getBgcolor() != null && getBgcolor().matches(REGEX_COLOR_STR) &&
            getBtnbgcolor() != null && getBtnbgcolor().matches(REGEX_COLOR_STR);
    }

    /**
     * A missing URL gives "" rather than null, which isMajorGame relies on.
     */
    public String getImgurl() {
        String url = imgurl;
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
