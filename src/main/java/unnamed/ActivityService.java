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
    void requestHomePage(RequestCallback2 callback);

    /**
     * 获取限时折扣的列表
     *
     * @param callback {@link ActInfo}
     */
    void requestDiscountLimitList(RequestCallback2 callback);

    /**
     * 获取充值礼包列表
     *
     * @param callback {@link ActInfo}
     */
    void requestTopUpPkgList(RequestCallback2 callback);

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
    void requestCouponDetail(int activityId, RequestCallback2 callback);

    void requestSpecialTopicDetail(int themeId, RequestCallback2 callback);

    void requestSpecialTopicList(int startIndex, RequestCallback2 callback);
}
