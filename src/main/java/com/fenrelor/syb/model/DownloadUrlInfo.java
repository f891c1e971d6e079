/*
 * Carries a game's main and backup download URLs and package MD5 as public fields filled by Gson.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;

public class DownloadUrlInfo {
    @SerializedName("gameBackupDownloadUrl")
    public String gameBackupDownloadUrl;

    @SerializedName("gameDownloadUrl")
    public String gameDownloadUrl;

    @SerializedName("gamePackageMd5")
    public String md5;
}
