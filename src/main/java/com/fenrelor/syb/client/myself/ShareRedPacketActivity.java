/*
 * Shows a web page for sharing to claim a red packet. getUrl builds that page's address from the
 * signed-in user's auth info. When the activity is created, the view with id loading_hud is hidden
 * after the base setup has run. willRemoveEventSourceOnPause returns false for this screen. The
 * onResume and onDestroy overrides only call through to the base class.
 */
package com.fenrelor.syb.client.myself;

import android.os.Bundle;
import android.view.View;

import com.fenrelor.syb.R;
import com.fenrelor.syb.client.web.activity.BaseWebViewActivity;
import com.fenrelor.syb.model.AuthInfo;

import unnamed.ShareToolbarMenu;
import unnamed.ManagerRegistry;
import unnamed.UserService;
import unnamed.ConfigService;
import unnamed.StringUtil;

/**
 * Description: 分享领红包界面
 *         分享领取红包的界面
 */
public class ShareRedPacketActivity extends BaseWebViewActivity {

    @Override
    public void configTitleBar(ShareToolbarMenu bar) {
        bar.setVisible2(true);
    }

    @Override
    public void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        // Runs after super.onActivityCreate, so the base layout already exists when the view is
        // looked up and hidden.
        findViewById(R.id.loading_hud).setVisibility(View.GONE);
    }

    @Override
    protected int getOthersLayoutResId() {
        return R.layout.activity_redpacket_share;
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected boolean willRemoveEventSourceOnPause() {
        return false;
    }

    /**
     * Returns an empty string when there is no auth info or the user ID is blank. Otherwise it
     * picks the staging or production host from isDebugService and appends the user ID, access
     * token and first-share flag. For example, a user who shares first today gets isFirstShared=1.
     * If a getter throws after the host is set, the partly built string is returned.
     */
    public static String getUrl() {
        StringBuilder builder = new StringBuilder("");
        AuthInfo authInfo = ManagerRegistry.findManager(UserService.class).getAuthInfo();
        if(authInfo != null){
           try {
               if(!StringUtil.isBlank(authInfo.getUserID())){
                   //添加登录态
                   builder = new StringBuilder(ManagerRegistry.findManager(ConfigService.class).isDebugService()
                           ? "https://tg.staging-portal.example/channel/app/activity/share.html"
                           : "https://tg.portal.example/channel/app/activity/share.html");
                   builder.append("?");
                   builder.append("useId=").append(authInfo.getUserID());
                   builder.append("&accessToken=").append(authInfo.getAccessToken());
                   builder.append("&isFirstShared=").append(authInfo.isFirstSharedToday() ? "1" : "0");
               }
           }catch (Exception e){
               e.printStackTrace();
           }
        }
        return builder.toString();
    }
}
