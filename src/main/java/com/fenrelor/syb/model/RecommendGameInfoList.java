package com.fenrelor.syb.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class RecommendGameInfoList {
	/**
	 * Mapped from "promoteGameList".
	 */
	@SerializedName("promoteGameList")
	private List<RecommendGameInfo> recommendGameInfoList;
	/**
	 * Has no SerializedName, so JSON mapping never sets it. It stays false until setShowDownloadBtn is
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
