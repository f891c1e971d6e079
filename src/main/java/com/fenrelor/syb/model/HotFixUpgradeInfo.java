package com.fenrelor.syb.model;

import unnamed.Persisted;
import unnamed.JsonField;

/**
 * Hot-fix patch descriptor, filled from JSON and persisted. Each field is mapped by the JSON key
 * named in its annotation.
 */
public class HotFixUpgradeInfo {
	@JsonField("versionName")
	@Persisted
	private String versionName;
	@JsonField("patchVersionId")
	@Persisted
	private int patchVersionId;
	@JsonField("versionCode")
	@Persisted
	private String versionCode;
	@JsonField("platform")
	@Persisted
	private String platform;
	@JsonField("patchMd5")
	@Persisted
	private String patchMd5;
	@JsonField("downloadUrl")
	@Persisted
	private String downloadUrl;

	/**
	 * Returns patchVersionId. The accessor name differs from both the field and its JSON key.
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

	/**
	 * The version code stays a String as delivered and is never parsed here.
	 */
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
