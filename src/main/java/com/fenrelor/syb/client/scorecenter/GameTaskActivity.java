/*
 * Hosts the "my tasks" screen: a centered title, and on creation a GameTaskScoredFragment placed
 * in the frame_bottom container of activity_game_task. The start and stop callbacks only delegate
 * to the base class.
 */
package com.fenrelor.syb.client.scorecenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.activity.TextTitleBarActivity;

import unnamed.TextToolbarMenu;

public class GameTaskActivity extends TextTitleBarActivity {


    @Override
    protected void configTitleBar(TextToolbarMenu menu) {
        menu.setTitle("我的任务");
        menu.setTitleGravity(Gravity.CENTER);
    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game_task;
    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        // commitAllowingStateLoss keeps the replace from throwing if state was already saved, at
        // the cost of that change not being kept on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_bottom, GameTaskScoredFragment.newInstance()).commitAllowingStateLoss();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
