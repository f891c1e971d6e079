/*
 * Shows a list of search topics passed in as the parcelable list extra "extra_search_theme_list"
 * under a fixed centered title. The list is handed on, under the same key, to a
 * SearchTopicListFragment placed in searchContainer. handleIntent is expected to fill themeList
 * before onActivityCreate builds the fragment.
 */
package com.fenrelor.syb.client.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.activity.TextTitleBarActivity;
import com.fenrelor.syb.model.SpecialTopicInfo;

import java.util.ArrayList;

import junit.framework.Assert;

import unnamed.TextToolbarMenu;

/**
 * 搜索专题更多
 */

public class GameSearchTopicListActivity extends TextTitleBarActivity {

    private ArrayList<SpecialTopicInfo> themeList;

    @Override
    protected void configTitleBar(@NonNull TextToolbarMenu titleBar) {
        titleBar.setTitle("游戏专题");
        titleBar.setTitleGravity(Gravity.CENTER);
    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        if (null != intent) {
            // Same key that SearchTopicListFragment later uses for its arguments.
            themeList = intent.getParcelableArrayListExtra("extra_search_theme_list");
        }
        // JUnit's assertNotNull throws AssertionFailedError when the intent is null or the list
        // extra is missing.
        Assert.assertNotNull(themeList);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_searchmore_game;
    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        // commitAllowingStateLoss keeps the commit from throwing if state was already saved.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.searchContainer, SearchTopicListFragment.newInstance(themeList))
                .commitAllowingStateLoss();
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
