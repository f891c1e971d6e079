/*
 * Final screen after a trade has been submitted, offering a return to home and sharing of the
 * listed trade. onCreate reads the TradeGameInfo passed under "extra_trade_game_info", the same
 * key TradePublishService.notifySuccess uses in its broadcast. Each of the four share buttons
 * passes a platform name from the share SDK, together with that info, to
 * ConfirmDialogFactory.share. The title bar has no back navigation, and both the OK button and the
 * back key go to the home screen.
 */
package com.fenrelor.syb.client.trade.step;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.fragment.TextTitleBarFragment;
import com.fenrelor.syb.model.TradeGameInfo;
import com.fenrelor.syb.util.NavigationUtil;

import unnamed.BackPressInterceptor;
import unnamed.ConfirmDialogFactory;
import unnamed.TextToolbarMenu;

public class StepCompletedFragment extends TextTitleBarFragment
        implements View.OnClickListener, BackPressInterceptor {

    private TradeGameInfo gameInfo;

    @Override
    protected void configTitleBar(TextToolbarMenu textToolbarMenu) {
        // Clearing the icon and the listener removes both the back arrow and its action.
        textToolbarMenu.clearNavigationIcon();
        textToolbarMenu.setNavigationClickListener((View.OnClickListener) null);
        textToolbarMenu.setTitle("提交审核");
        textToolbarMenu.setTitleGravity(Gravity.CENTER);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        // May be null when the argument is absent, in which case share() does nothing.
        gameInfo = args.getParcelable("extra_trade_game_info");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.trade_step_completed, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        view.findViewById(R.id.step_complete_btn_ok).setOnClickListener(this);
        view.findViewById(R.id.step_complete_btn_wx_friends).setOnClickListener(this);
        view.findViewById(R.id.step_complete_btn_wx_moments).setOnClickListener(this);
        view.findViewById(R.id.step_complete_btn_qq_friends).setOnClickListener(this);
        view.findViewById(R.id.step_complete_btn_qq_moments).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.step_complete_btn_ok: // 完成
                // Same destination as onBackPressed, so the button and the back key behave alike.
                NavigationUtil.getInstance().toHome(getActivity(), 3);
                break;
            /* 分享 */
            case R.id.step_complete_btn_wx_friends:
                share(Wechat.NAME);
                break;
            case R.id.step_complete_btn_wx_moments:
                share(WechatMoments.NAME);
                break;
            case R.id.step_complete_btn_qq_friends:
                share(QQ.NAME);
                break;
            case R.id.step_complete_btn_qq_moments:
                share(QZone.NAME);
                break;
            default:
                break;

        }
    }

    /**
     * Passes every listing detail the share dialog takes; without game info, no dialog is shown.
     */
    private void share(String platformName) {
        if (gameInfo != null) {
            ConfirmDialogFactory.share(getActivity(), platformName,gameInfo.getInventoryID(),gameInfo.getGameName(),gameInfo.getPrice(),
                    gameInfo.getGameID(),gameInfo.getIconUrl(),gameInfo.getServerName(),gameInfo.getChildAccountCreateTime());
        }
    }

    @Override
    public boolean onBackPressed(Activity activity) {
        // Returning true consumes the back press after navigating home.
        NavigationUtil.getInstance().toHome(getActivity(), 3);
        return true;
    }
}
