/*
 * Shows a purchase-success screen with a play button and a more button. On creation it tells
 * IAuthEvent clients the current login state, then checks whether the game package named in the
 * intent has a launch intent and labels the play button to match. The play button starts the
 * installed game or, if it isn't installed, opens the game's detail page; the more button goes to
 * the home screen.
 */
package com.fenrelor.syb.client.trade;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.activity.TextTitleBarActivity;
import com.fenrelor.syb.manager.event.IAuthEvent;
import com.fenrelor.syb.util.NavigationUtil;
import com.fenrelor.syb.util.base.EventCenter;

import unnamed.GameDataService;
import unnamed.ManagerRegistry;
import unnamed.TextToolbarMenu;
import unnamed.UserService;

public class TradeResultActivity extends TextTitleBarActivity implements View.OnClickListener {

    private int gameId;
    private String gameBundleId;

    private boolean gameInstalled;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Passes true when the user is not a guest.
        EventCenter.notifyClients(IAuthEvent.class, "onUserLoginStateChange", !ManagerRegistry.get(UserService.class).isGuest(), false);

        // Any exception from the lookup leaves gameInstalled false, so the button offers the
        // download path.
        try {
            if (getPackageManager().getLaunchIntentForPackage(gameBundleId) != null) {
                gameInstalled = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        initView();
    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        // A missing id extra becomes 0, and a missing bundle id extra becomes null.
        this.gameId = intent.getIntExtra("extra_game_id", 0);
        this.gameBundleId = intent.getStringExtra("extra_game_bundle_id");
    }

    @Override
    protected void configTitleBar(TextToolbarMenu menu) {
        menu.setTitle("购买成功");
        menu.setTitleGravity(Gravity.CENTER);
        menu.clearNavigationIcon();
    }

    private void initView() {
        Button btnPlay = (Button) findViewById(R.id.btn_play);
        Button btnMore = (Button) findViewById(R.id.btn_more);
        // Must run after the install check in onCreate, because the label depends on
        // gameInstalled.
        btnPlay.setText(gameInstalled ? "打开游戏" : "去下载");
        btnPlay.setOnClickListener(this);
        btnMore.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_trade_result;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_play:
                // Uses the install state found at creation; it is not checked again on click.
                if (gameInstalled) {
                    ManagerRegistry.get(GameDataService.class).startGame(gameId, gameBundleId, null);
                } else {
                    NavigationUtil.getInstance().toGameDetailInfo(this, gameId, null,"购买账号完成");
                }
                break;
            case R.id.btn_more:
                NavigationUtil.getInstance().toHome(this,3);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
