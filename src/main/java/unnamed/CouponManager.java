/*
 * Sends the coupon requests for games and users. Requests that take a caller callback go through
 * SDKJsonRequest with a small RequestCallback2 subclass, which parses the JSON and forwards the
 * result. The user coupon list and the two description requests are queued on RequestManager2 with
 * a request id and result type instead. Six endpoints switch to a test path on port 8005 when
 * ConfigService reports a debug service, and grant-all uses port 8888. The last gift-pack activity
 * is kept in lastCouponActInfo, loaded from cache in init and replaced by CouponActInfoCallback.
 */
package unnamed;

import com.fenrelor.syb.model.CouponActInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * 游戏优惠券相关的功能
 */
public final class CouponManager extends ManagerHost implements CouponApi {

    /**
     * Shared with CouponActInfoCallback, which overwrites it on each successful activity response;
     * it may be null if nothing was cached.
     */
    CouponActInfo lastCouponActInfo;

    @Override
    public void init() {
        super.init();
        // This reads the same key CouponActInfoCallback writes, so getLastCouponActInfo can return
        // the previous session's activity before any request.
        lastCouponActInfo = CacheUtil.get("last_coupon_act_cache@CouponManager", CouponActInfo.class);
    }

	@Override
	public CouponActInfo getLastCouponActInfo() {
		return lastCouponActInfo;
	}

    @Override
    public void onMemoryLow() {
    }
    
    /**
     * 缓存文件名
     */
    public String getCacheFileName(String key, long gameId) {
    	// For example, key "gDCoup" with game 42 gives "gDCoup_42", and with game 0 gives
    	// "gDCoup".
    	String fileName = gameId == 0 ? key : key + "_" + gameId;
    	return fileName;
    }
    
    
    /**
     * 用户优惠券列表
     * @param couponStatus 优惠券状态
     */
	@Override
	public void requestUserCouponList(String couponStatus) {
		Map<String, String> param = new HashMap<String, String>();
		// couponStatus is sent unchanged as the status parameter.
		param.put("status", couponStatus);
		
		// Request id 31 tags the request, and CouponListToken sets the result type to a List of
		// CouponInfo; no callback is attached here.
		SdkRequestParams sdkRequestParams = new SdkRequestParams(31, 
				ConfirmDialogListenerFactory.getUserCouponListUrl(), new CouponListToken(this).getType(), param);
		
		RequestManager2.getInstance().put(sdkRequestParams);
	}


	/**
	 * 请求游戏可领优惠券列表(普通游戏使用)
	 * 缓存优惠券列表
	 */
	@Override
	public void requestGameCouponList(long gameId, RequestCallback2 requestCallback) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("gameId", String.valueOf(gameId));
		
		String url = "/coupon/rest/api/discounts/list.shtml";
		// The debug flag is read again on every call, so a change of service takes effect on the
		// next request.
		ConfigService networkMonitor = ManagerRegistry.findManager(ConfigService.class);
        if (networkMonitor.isDebugService()) {
            // In debug mode the path moves from /coupon to /portal on port 8005.
            url = ":8005/portal/rest/api/discounts/list.shtml"; //测试环境
        }
		
		// requestCallback must not be null, because getOwner is called on it; the wrapper reuses
		// that owner.
		RequestCallback2 callback = new CouponListCallback2(this, requestCallback.getOwner(), gameId, requestCallback);
		SDKJsonRequest(url, 1, param, callback);
	}
	
	
	/**
	 * 请求预约游戏优惠券列表(预约游戏使用)
	 * 缓存优惠券列表
	 */
	@Override
	public void requestBGameCouponList(long gameId, String packageName, RequestCallback2 requestCallback) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("gameId", String.valueOf(gameId));
		// The gameName parameter is filled from packageName.
		param.put("gameName", packageName);
		
		String url = "/coupon/rest/api/discounts/book/list.shtml";
		ConfigService networkMonitor = ManagerRegistry.findManager(ConfigService.class);
        if (networkMonitor.isDebugService()) {
            url = ":8005/portal/rest/api/discounts/book/list.shtml"; //测试环境
        }
		
		// BookCouponListCallback caches the result under the same "gDCoup" key format that
		// requestGameCouponList uses.
		RequestCallback2 callback = new BookCouponListCallback(this, requestCallback.getOwner(),gameId ,requestCallback);
		SDKJsonRequest(url, 1, param, callback);
	}
	
	/**
	 * 请求游戏优惠券描述(普通游戏使用)
	 */
	@Override
	public void requestGameCouponListDesc(long gameId) {
		HashMap<String, String> param = new HashMap<String, String>();
		param.put("gameId", String.valueOf(gameId));

		String url = "/coupon/rest/api/discounts/get.shtml";
		ConfigService networkMonitor = ManagerRegistry.findManager(ConfigService.class);
        if (networkMonitor.isDebugService()) {
            url = ":8005/portal/rest/api/discounts/get.shtml"; //测试环境
        }
        
        // The result type is String, tagged with id 304; the booked-game variant below uses 306.
        SdkRequestParams sdkRequestParams = new SdkRequestParams(304, 
        		url, String.class, param);

		
		RequestManager2.getInstance().put(sdkRequestParams);
	}
	
	
	/**
	 * 请求预约游戏优惠券描述(预约游戏使用)
	 */
	@Override
	public void requestBGameCouponListDesc(long gameId) {
		HashMap<String, String> param = new HashMap<String, String>();
		param.put("gameId", String.valueOf(gameId));

		String url = "/coupon/rest/api/discounts/book/get.shtml";
		ConfigService networkMonitor = ManagerRegistry.findManager(ConfigService.class);
        if (networkMonitor.isDebugService()) {
            url = ":8005/portal/rest/api/discounts/book/get.shtml"; //测试环境
        }
        SdkRequestParams sdkRequestParams = new SdkRequestParams(306, 
        		url, String.class, param);
		
		RequestManager2.getInstance().put(sdkRequestParams);
	}
	
	
	/**
	 * 领取单张游戏优惠券
	 */
	@Override
	public void getGameCouponDetach(int id, RequestCallback2 requestCallback) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("ruleId", String.valueOf(id));
		
		String url = "/coupon/rest/api/coupon/grantByRule.shtml";
		ConfigService networkMonitor = ManagerRegistry.findManager(ConfigService.class);
        if (networkMonitor.isDebugService()) {
            url = ":8005/portal/rest/api/coupon/grantByRule.shtml"; //测试环境
        }
		
		// The ruleId selects a single coupon. GrantByRuleCallback reports body.grantCount, or 0 on
		// a non-zero code.
		RequestCallback2 callback = new GrantByRuleCallback(this, requestCallback.getOwner(), requestCallback);
		SDKJsonRequest(url, 1, param, callback);
	}
	
	
	/**
	 * 组合领取游戏优惠券
	 */
	@Override
	public void getGameCouponComposite(int id, RequestCallback2 requestCallback) {
		Map<String, String> param = new HashMap<String, String>();
		// The actId selects the activity. CompositeGrantCallback reports body.grantCount, or 0 on
		// a non-zero code.
		param.put("actId", String.valueOf(id));
		
		String url = "/coupon/rest/api/coupon/grant.shtml";
		ConfigService networkMonitor = ManagerRegistry.findManager(ConfigService.class);
        if (networkMonitor.isDebugService()) {
            url = ":8005/portal/rest/api/coupon/grant.shtml"; //测试环境
        }
		
		RequestCallback2 callback = new CompositeGrantCallback(this, 
				requestCallback.getOwner(), requestCallback);
		SDKJsonRequest(url, 1, param, callback);
	}
	
	
	/**
	 * Both id strings are sent exactly as the caller builds them. In debug mode the path uses port
	 * 8888, unlike the 8005 test endpoints above.
	 */
	public void getGameCouponAll(final String ruleIds, final String actIds, final RequestCallback2 requestCallback) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("ruleIds", ruleIds);
		param.put("actIds", actIds);
		String url = "/coupon/rest/api/discounts/gainAllDiscounts.shtml";
		ConfigService networkMonitor = ManagerRegistry.findManager(ConfigService.class);
        if (networkMonitor.isDebugService()) {
            url = ":8888/coupon/rest/api/discounts/gainAllDiscounts.shtml"; //测试环境
        }
		
		RequestCallback2 callback = new GrantAllCallback(this, requestCallback.getOwner(), requestCallback);
		SDKJsonRequest(url, 1, param, callback);
	}
	
	
	/**
	 * 领取优惠券
	 */
	@Override
	public void requestGetCoupon(int id, RequestCallback2 requestCallback) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("actId", String.valueOf(id));
		
		// There is no debug switch here, because the URL comes from ConfirmDialogListenerFactory.
		// GetCouponCallback forwards only the code and message.
		String url = ConfirmDialogListenerFactory.getCouponGrantUrl();
		
		RequestCallback2 callback = new GetCouponCallback(this, requestCallback.getOwner(), requestCallback);
		SDKJsonRequest(url, 1, param, callback);
	}
	
	/**
	 * 获取礼包(GIFT_PACKS)优惠券活动信息
	 */
	@Override
	public void requestCouponActInfo(RequestCallback2 requestCallback) {
		Map<String, String> param = new HashMap<String, String>();
		// The fixed identifier GIFT_PACKS selects the gift-pack activity; a successful result
		// replaces lastCouponActInfo and its cache entry.
		param.put("identifier", "GIFT_PACKS");
		
		String url = ConfirmDialogListenerFactory.getCouponActInfoUrl();
		
		RequestCallback2 callback = new CouponActInfoCallback(this, requestCallback.getOwner(), requestCallback);
		SDKJsonRequest(url, 1, param, callback);
    }
	
	/**
     * 获取用户未使用的优惠券数量
     */
    public void requestUserCouponCount(RequestCallback2 requestCallback) {
    	Map<String, String> param = new HashMap<String, String>();
		// Status is fixed to UNUSED. CouponCountCallback reports the total, or -1 on a non-zero
		// code.
		param.put("status", "UNUSED");
		
    	String url = ConfirmDialogListenerFactory.getUserCouponCountUrl();
    	
    	RequestCallback2 callback = new CouponCountCallback(this, 
    			requestCallback.getOwner(), requestCallback);
		SDKJsonRequest(url, 1, param, callback);
    }
    
	
}
