package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Answer of /app/display_imgs: the splash screens and the popup windows of the home page. Also
 * cached whole as JSON under "key_splash_infos", with the show counters of each entry.
 */
public class SplashPopupWindowInfos {

    @SerializedName("splashScreen")
    private List<SplashInfo> splashScreen;

    @SerializedName("popupWindow")
    private List<SplashInfo> popupWindow;

    public List<SplashInfo> getSplashScreen() {
        return splashScreen;
    }

    public List<SplashInfo> getPopupWindow() {
        return popupWindow;
    }
}
