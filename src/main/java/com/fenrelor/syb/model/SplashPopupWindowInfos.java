package com.fenrelor.syb.model;

import java.util.List;

import unnamed.awg;

/**
 * Answer of /app/display_imgs: the splash screens and the popup windows of the home page. Also
 * cached whole as JSON under "key_splash_infos", with the show counters of each entry.
 */
public class SplashPopupWindowInfos {

    @awg(a = "splashScreen")
    private List<SplashInfo> splashScreen;

    @awg(a = "popupWindow")
    private List<SplashInfo> popupWindow;

    public List<SplashInfo> getSplashScreen() {
        return splashScreen;
    }

    public List<SplashInfo> getPopupWindow() {
        return popupWindow;
    }
}
