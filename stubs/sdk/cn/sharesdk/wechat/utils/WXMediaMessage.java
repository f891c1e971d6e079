/*
 * Stand-in for ShareSDK's WeChat support (cn.sharesdk.wechat.utils), which no registry serves: a
 * message from WeChat and the object it carries.
 */
package cn.sharesdk.wechat.utils;

import java.io.Serializable;

public class WXMediaMessage implements Serializable {

    public Object mediaObject;
}
