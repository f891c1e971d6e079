package unnamed;

/**
 * 运营活动模块提供的接口。<br>
 */
public interface ActivityService extends BaseService {
    /**
     * 获取首页活动信息
     *
     * @param callback {@link ActInfo}
     */
    void requestHomePage(ApiCallback callback);

    /**
     * 获取限时折扣的列表
     *
     * @param callback {@link ActInfo}
     */
    void requestDiscountLimitList(ApiCallback callback);

    /**
     * 获取充值礼包列表
     *
     * @param callback {@link ActInfo}
     */
    void requestTopUpPkgList(ApiCallback callback);

    /**
     * 获取礼包详情
     *
     * @param id        游戏ID
     * @param packageId 充值礼包id
     */
    void requestTopUpPkgDetail(int id, int packageId);

    /**
     * 获取充值送券详情
     *
     * @param activityId 活动ID
     * @param callback   {@link com.fenrelor.syb.model.CouponActInfo}
     */
    void requestCouponDetail(int activityId, ApiCallback callback);

    void requestSpecialTopicDetail(int themeId, ApiCallback callback);

    void requestSpecialTopicList(int startIndex, ApiCallback callback);
}
