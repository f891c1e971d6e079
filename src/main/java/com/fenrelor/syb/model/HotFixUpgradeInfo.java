/*
 * Holds a hot-fix patch description that Gson builds from JSON, with each field bound to the JSON
 * key named in its SerializedName. Each field also carries Expose, so it is still mapped when Gson
 * is built to skip fields that lack that annotation.
 */
package com.fenrelor.syb.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HotFixUpgradeInfo {
	@SerializedName("versionName")
	@Expose
	private String versionName;
	@SerializedName("patchVersionId")
	@Expose
	private int patchVersionId;
	@SerializedName("versionCode")
	@Expose
	private String versionCode;
	@SerializedName("platform")
	@Expose
	private String platform;
	@SerializedName("patchMd5")
	@Expose
	private String patchMd5;
	@SerializedName("downloadUrl")
	@Expose
	private String downloadUrl;

	/**
	 * Returns the value read from the "patchVersionId" key, even though the getter uses the
	 * shorter patch-ID naming.
	 */
	public int getPatchId() {
		return patchVersionId;
	}

	public void setPatchId(int patchId) {
	}

	public String getVersionName() {
		return versionName;
	}

	public void setVersionName(String versionName) {
		this.versionName = versionName;
	}

	public String getVersionCode() {
		return versionCode;
	}

	public void setVersionCode(String versionCode) {
	}

	public String getPatchMd5() {
		return patchMd5;
	}

	public void setPatchMd5(String patchMd5) {
		this.patchMd5 = patchMd5;
	}

	public String getDownloadUrl() {
		return downloadUrl;
	}

	public void setDownloadUrl(String downloadUrl) {
		this.downloadUrl = downloadUrl;
	}

}
