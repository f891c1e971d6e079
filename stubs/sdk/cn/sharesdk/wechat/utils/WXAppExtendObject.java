/*
 * Stand-in for ShareSDK's WeChat support (cn.sharesdk.wechat.utils), which no registry serves: the
 * app-message object WeChat hands back when a user opens an app message.
 */
package cn.sharesdk.wechat.utils;

import java.io.Serializable;

public class WXAppExtendObject implements Serializable {

    public String extInfo;
}
