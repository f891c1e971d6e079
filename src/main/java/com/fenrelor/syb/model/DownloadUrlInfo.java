package com.fenrelor.syb.model;

import unnamed.awg;

/**
 * Public fields with no accessors. They are read and written directly.
 */
public class DownloadUrlInfo {
    @awg(a = "gameBackupDownloadUrl")
    public String gameBackupDownloadUrl;

    @awg(a = "gameDownloadUrl")
    public String gameDownloadUrl;

    @awg(a = "gamePackageMd5")
    public String md5;
}
