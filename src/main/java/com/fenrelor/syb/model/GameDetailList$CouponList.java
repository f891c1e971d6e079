package com.fenrelor.syb.model;

import java.util.List;

/**
 * Wraps a coupon list reference without copying it. The no-arg constructor leaves the list null.
 */
public class GameDetailList$CouponList {
	List<CouponInfo> mCouponInfoList;

	public GameDetailList$CouponList() {

	}

	public GameDetailList$CouponList(List<CouponInfo> couponInfoList) {
		mCouponInfoList = couponInfoList;
	}
}
