/*
 * Stand-in for ShareSDK (cn.sharesdk.*), which no registry serves: the name of the QZone share
 * platform.
 */
package cn.sharesdk.tencent.qzone;

public final class QZone {

    public static final String NAME = "QZone";
}
