/*
 * Request methods send operations-data queries to server paths, and most hand the reply to a
 * dedicated callback object that parses it and forwards the result to the caller's callback. Home
 * page and coupon detail first answer from a local cache that their callbacks write, then refresh
 * from the network, so the caller's callback can fire twice. Cache keys are built from this
 * manager through cacheKeys, and the reading and writing sides must use identical key parts.
 */
package unnamed;

import com.fenrelor.syb.model.ActInfo;
import com.fenrelor.syb.model.CouponActInfo;
import com.fenrelor.syb.model.GiftPkgDetailInfo;

import java.util.HashMap;
import java.util.Map;

public final class ActivityManager2 extends ManagerHost implements ActivityService
{

    @Override
    public void onMemoryLow()
    {

    }
    /**
     * Created with this manager, so cacheKeys.manager is this; HomePageCallback and
     * CouponDetailCallback reach the same getCacheFileName through it.
     */
    public ActivityCacheKeys cacheKeys = new ActivityCacheKeys(this, (byte) 0);

    @Override
    public void requestHomePage(final RequestCallback2 callback)
    {
        String cacheData = CacheUtil.get(cacheKeys.manager.getCacheFileName("caCTypAct", "act_h"), String.class);
        // Gson returns null for a null string, so on a cache miss no early result is sent and only
        // the network reply answers.
        ActInfo cacheActInfo = JsonParser.getGson().fromJson(cacheData, ActInfo.class);
        if (cacheActInfo != null)
        {
            callback.onResult(0, "", cacheActInfo);
        }
        // Always issued, even after a cached hit; HomePageCallback rewrites the cache with the
        // fresh data.
        JsonRequest("/activity/home", 0, null, new HomePageCallback(this, callback.getOwner(), callback));
    }

    @Override
    public void requestDiscountLimitList(final RequestCallback2 callback)
    {
        JsonRequest("/timelimitdiscount/list", 0, null, new DiscountLimitCallback2(this, callback.getOwner(), callback));
    }

    @Override
    public void requestTopUpPkgList(RequestCallback2 callback)
    {
        JsonRequest("/rechargepackage/list", 0, null, new TopUpPackageListCallback(this, callback.getOwner(), callback));
    }

    @Override
    public void requestTopUpPkgDetail(int id, int packageId)
    {
        Map<String, String> param = new HashMap<>();
        param.put("gameId", String.valueOf(id));
        param.put("rechargepackageId", String.valueOf(packageId));
        // Takes no callback; the request goes straight to RequestManager2 with GiftPkgDetailInfo
        // as the target model.
        RequestManager2.getInstance().execute(new BaseUrlRequest(21, "/rechargepackage/info", GiftPkgDetailInfo.class, param));
    }

    @Override
    public void requestCouponDetail(final int couponId, final RequestCallback2 callback)
    {
        // The key includes the coupon id, so each coupon has its own cached entry, matching the
        // key CouponDetailCallback writes.
        String cacheData = CacheUtil.get(cacheKeys.manager.getCacheFileName("caCTypAct", "coup_detail", String.valueOf(couponId)), String.class);
        CouponActInfo cacheCouponInfo = JsonParser.getGson().fromJson(cacheData, CouponActInfo.class);
        if (cacheCouponInfo != null)
        {
            callback.onResult(0, "", cacheCouponInfo);
        }

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("actId", String.valueOf(couponId));
        // The path switches on the ConfigService debug flag; the coupon id is sent as actId.
        SDKJsonRequest((ManagerRegistry.findManager(ConfigService.class).isDebugService() ? ":8005/portal/rest/api/activity/detail.shtml" : "/coupon/rest/api/activity/detail.shtml"), 1, params, new CouponDetailCallback(this, callback.getOwner(), couponId, callback));
    }

    @Override
    public void requestSpecialTopicDetail(int themeId, final RequestCallback2 callback)
    {
        HashMap<String, String> params = new HashMap<>();
        params.put("themeId", String.valueOf(themeId));
        JsonRequest("/theme/getthemegamelist", 0, params, new SpecialTopicDetailCallback2(this, callback.getOwner(), callback));
    }

    @Override
    public void requestSpecialTopicList(int startIndex, final RequestCallback2 callback)
    {
        HashMap<String, String> params = new HashMap<>();
        params.put("startIndex", String.valueOf(startIndex));
        JsonRequest("/theme/list", 0, params, new SpecialTopicListCallback(this, callback.getOwner(), callback));
    }
}
