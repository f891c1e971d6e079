package com.fenrelor.syb.model;

/**
 * Download record of one game. DownloadGameManager keeps these keyed by game id and saves the map
 * through CacheStore (Gson, field names as the keys), so a record survives a restart.
 *
 * state: 0 downloading or waiting, 1 downloaded (not installed), 2 paused or failed, 3 not
 * downloaded, 4 installed. A record read back from the cache in state 0 is turned into 2.
 */
public class GameDownloadInfo {

    /** 游戏ID */
    public int gameId;

    /** 游戏信息 */
    public GameInfo gameInfo;

    /** 游戏图标地址 */
    public String gameIcon;

    /** 游戏名称 */
    public String gameName;

    /** 安装包包名，下载完成后取自安装包 */
    public String pkgName;

    /** 下载地址 */
    public String downloadUrl;

    /** 本地文件名，形如 "<gameId>_<url hash>.apk" */
    public String fileName;

    /** 安装包MD5，为空时不校验 */
    public String fileMd5;

    /** 本地文件完整路径 */
    public String localFilePath;

    /** 下载进度，0-100 */
    public float progress;

    /** 下载状态，见类注释 */
    public int state;

    /** 是否已用新获取的下载地址重试过一次 */
    public boolean reTryBackUpUrl;

    /** 通知栏内容 */
    public String notifyContentMsg;

    /** 已下载/总大小的文字 */
    public String downloadedPercentTotalSize;

    /** 已下载大小(MB) */
    public String currentSize;

    /** 总大小(MB) */
    public String totalSize;

    /** 下载速度的文字 */
    public String downloadSpeed;

    /** 剩余时间的文字 */
    public String remainTime;

    @Override
    public String toString() {
        return "GameDownloadInfo{gameId=" + gameId + ", state=" + state + ", progress=" + progress
                + ", downloadUrl=" + downloadUrl + ", localFilePath=" + localFilePath + "}";
    }
}
