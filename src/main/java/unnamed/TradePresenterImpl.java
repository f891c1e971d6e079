/*
 * Validates the trade form supplied by the attached TradeView and, when every check passes, starts
 * background publishing. submit checks network, then login, then each field in turn, stopping at
 * the first failure with one error message. On success it registers for publishing notifications
 * before starting the service, and release undoes that registration.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.fenrelor.syb.R;
import com.fenrelor.syb.client.trade.service.TradePublishService;

public final class TradePresenterImpl implements TradePresenter
{
    private TradeView view;

    /**
     * 绑定视图
     */
    @Override
    public final void attachView(TradeView view)
    {
        this.view = view;
    }

    /**
     * 释放资源
     */
    @Override
    public final void release()
    {
        // attachView must come first, since this reads the view's activity.
        TradeNotificationManager.unregister((Context) view.getActivity());
    }

    /**
     * 提交信息
     */
    @Override
    public final void submit()
    {
        Activity activity = view.getActivity();
        if (activity == null) {
            return;
        }
        ConfigService monitor = ManagerRegistry.findManager(ConfigService.class);
        if (!monitor.isNetworkConnected()) {
            view.notifyError(ResourceUtil.getString(R.string.tip_no_net_operate));
            return;
        }
        UserService userService = ManagerRegistry.findManager(UserService.class);
        if (userService.isGuest()) {
            view.notifyError("请登录后再操作");
            return;
        }
        TradeItem curTradeData = view.getTradeData();
        boolean validate = true;
        // A null form fails with no message. Each later check reports only its own problem, so the
        // user sees one error per attempt.
        if (curTradeData == null) {
            validate = false;
        } else if (StringUtil.isEmpty(curTradeData.getTitle())) {
            view.notifyError("请输入标题");
            validate = false;
        } else if (StringUtil.isEmpty(curTradeData.getDesc())) {
            view.notifyError("请输入描述");
            validate = false;
        } else if (StringUtil.isEmpty(curTradeData.getServerName())) {
            view.notifyError("请填写区服");
            validate = false;
        } else if (curTradeData.getPrice() == 0) {
            view.notifyError("请填写价格");
            validate = false;
        } else if (ListUtil.isEmpty(curTradeData.getImageDescModels()) || curTradeData.getImageDescModels().size() < 3) {
            view.notifyError("请添加3张以上图片");
            validate = false;
        } else if (!StringUtil.isEmpty(curTradeData.getSecondaryPsw()) && StringUtil.containsChinese(curTradeData.getSecondaryPsw())) {
            view.notifyError("二级密码不能包含中文");
            validate = false;
        } else if (!view.verifyCodeSucceed()) {
            view.goVerifyCode();
            validate = false;
        }
        if (validate) {
            // Registering first shows the waiting dialog and makes sure the receiver exists before
            // the service can broadcast.
            TradeNotificationManager.register(activity);
            TradePublishService.startPublish(activity,curTradeData);
        }
    }
}
