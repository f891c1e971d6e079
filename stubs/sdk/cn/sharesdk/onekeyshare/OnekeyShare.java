/*
 * Stand-in for ShareSDK's one-key share (cn.sharesdk.onekeyshare), which no registry serves. It is
 * a share SDK and nothing leaves the machine: show() shares to the preset platform, or opens the
 * SDK's panel of platforms for the user to pick one, and then, as the SDK does once the platform
 * has taken the share, reports it done to the callback for that platform.
 */
package cn.sharesdk.onekeyshare;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import java.util.HashMap;

public class OnekeyShare {

    private String platform;
    private String title;
    private String titleUrl;
    private String text;
    private String imageUrl;
    private String url;
    private PlatformActionListener callback;

    /**
     * share straight to this platform (e.g. WechatMoments.NAME) instead of offering the list
     */
    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public void show(Context context) {
        if (!TextUtils.isEmpty(platform)) {
            share(platform);
            return;
        }
        final String[] platforms = {Wechat.NAME, WechatMoments.NAME, QQ.NAME, QZone.NAME};
        new AlertDialog.Builder(context).setTitle("分享到")
                .setItems(platforms, (dialog, which) -> share(platforms[which])).show();
    }

    private void share(final String name) {
        Log.i("OnekeyShare", "shared to " + name + ": " + title + " (" + titleUrl + ") " + text + " " + url
                + " " + imageUrl);
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(
                    () -> callback.onComplete(new Platform(name), Platform.ACTION_SHARE, new HashMap<>()));
        }
    }
}
