/*
 * Shows the games for one search label: the label name comes from the "extra_title" extra and
 * becomes the centered title. The same name is passed to a SearchMoreNameFragment placed in
 * searchContainer. handleIntent is expected to set searchTitle before the title bar and the
 * fragment use it.
 */
package com.fenrelor.syb.client.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.activity.TextTitleBarActivity;

import junit.framework.Assert;

import unnamed.TextToolbarMenu;

public class GameSearchMoreActivity extends TextTitleBarActivity {

    private String searchTitle;

    @Override
    protected void configTitleBar(@NonNull TextToolbarMenu titleBar) {
        titleBar.setTitle(searchTitle);
        titleBar.setTitleGravity(Gravity.CENTER);
    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        if (null != intent){
            searchTitle = intent.getStringExtra("extra_title");
        }
        // JUnit's assertNotNull throws AssertionFailedError when the intent is null or has no
        // title, so this screen fails at once instead of showing a blank title.
        Assert.assertNotNull(searchTitle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_searchmore_game;
    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        // commitAllowingStateLoss lets the commit go through even after the activity's state has
        // been saved.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.searchContainer, SearchMoreNameFragment.newInstance(searchTitle))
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
