package unnamed;

import com.fenrelor.syb.model.CouponActInfo;

/**
 * Coupon requests. Most results reach the caller through the RequestCallback2 passed in, but
 * requestUserCouponList and the two Desc calls take none.
 */
public interface CouponApi extends BaseService {

	/**
	 * Null until the cache or a successful requestCouponActInfo supplies a value.
	 */
	public CouponActInfo getLastCouponActInfo();

	/**
	 * Cache key of a game's coupon list: the key alone for game 0, otherwise key_gameId.
	 */
	String getCacheFileName(String key, long gameId);

	/**
     * 用户优惠券列表(我的优惠券界面使用)
     * @param couponStatus 优惠券状态
     */
    void requestUserCouponList(String couponStatus);
    
    /**
     * 请求游戏可领优惠券列表(普通游戏使用)
     * 缓存优惠券列表
     */
	void requestGameCouponList(long gameId, RequestCallback2 requestCallback);
	
	/**
     * 请求预约游戏可领优惠券列表(预约游戏使用)
     */
	void requestBGameCouponList(long gameId, String packageName, RequestCallback2 requestCallback);
	
	/**
     * 请求游戏优惠券描述(普通游戏使用)
     */
	void requestGameCouponListDesc(long gameId);
	
	/**
     * 请求预约游戏优惠券描述(预约游戏使用)
     */
	void requestBGameCouponListDesc(long gameId);
	
	/**
     * 领取单张优惠券
     */
	void getGameCouponDetach(int id, RequestCallback2 requestCallback);
	
	/**
     * 组合领取优惠券
     */
	void getGameCouponComposite(int id, RequestCallback2 requestCallback);
	
	/**
	 * 领取优惠券
	 */
	void requestGetCoupon(int id, RequestCallback2 requestCallback);
	
	/**
	 * 获取礼包(GIFT_PACKS)优惠券活动信息
	 */
	void requestCouponActInfo(RequestCallback2 requestCallback);

}
