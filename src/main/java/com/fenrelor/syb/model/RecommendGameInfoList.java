package com.fenrelor.syb.model;

import java.util.List;

import unnamed.JsonField;

public class RecommendGameInfoList {
	/**
	 * Mapped from "promoteGameList".
	 */
	@JsonField("promoteGameList")
	private List<RecommendGameInfo> recommendGameInfoList;
	/**
	 * Has no JsonField, so JSON mapping never sets it. It stays false until setShowDownloadBtn is
	 * called.
	 */
	private boolean showDownloadBtn;

	public boolean isShowDownloadBtn() {
		return showDownloadBtn;
	}

	public void setShowDownloadBtn(boolean showDownloadBtn) {
		this.showDownloadBtn = showDownloadBtn;
	}

	public List<RecommendGameInfo> getRecommendGameInfoList() {
		return recommendGameInfoList;
	}

	public void setRecommendGameInfoList(
			List<RecommendGameInfo> recommendGameInfoList) {
		this.recommendGameInfoList = recommendGameInfoList;
	}
	
	
}
