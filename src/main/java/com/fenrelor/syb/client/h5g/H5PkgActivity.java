/*
 * Shows the gift-package list for one H5 game, in the orientation the caller asks for.
 * handleIntent reads the game id, which must be nonzero, and the orientation. onCreate locks that
 * orientation and registers an H5PkgPackageListener on EventCenter with this activity as its
 * source; onDestroy removes it. onActivityCreate sets up the title bar, makes the window
 * translucent and fullscreen in reverse landscape, then requests the packages for gameId. The
 * reply comes back with request code 204 and fills the list.
 */
package com.fenrelor.syb.client.h5g;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.activity.MultiTypeListActivity;
import com.fenrelor.syb.model.GiftPkgInfo;
import com.fenrelor.syb.util.base.EventCenter;
import com.fenrelor.syb.widget.list.TTDataListView;

import java.util.LinkedHashMap;
import java.util.List;

import unnamed.BaseRecyclerAdapter;
import unnamed.GiftPkgItemProvider;
import unnamed.H5GameService;
import unnamed.H5PkgCloseClickListener;
import unnamed.H5PkgItemDecoration;
import unnamed.H5PkgPackageListener;
import unnamed.ResponseEnvelope;
import unnamed.ManagerRegistry;

public class H5PkgActivity extends MultiTypeListActivity {
    /**
     * Read from extra_game_id in handleIntent; zero is rejected there, so requestData always sends
     * a nonzero id.
     */
    private int gameId;
    private int orientation;        //规定通过此activity实现横竖屏显示

    /**
     * A missing extra_game_id gives the default 0 and throws IllegalArgumentException, so callers
     * must supply it. A missing orientation extra falls back to sensor portrait.
     */
    @Override protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        gameId = intent.getIntExtra("extra_game_id", 0);
        orientation = intent.getIntExtra("extra_activity_orientation",
                ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);

        if (gameId == 0) {
            throw new IllegalArgumentException();
        }
    }

    @Override protected void beforeOnCreate(Bundle savedInstanceState) {
        super.beforeOnCreate(savedInstanceState);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to the orientation read from the intent, so the list keeps the caller's
        // layout.
        setRequestedOrientation(orientation);
        // The listener is registered with this activity as its source, which lets onDestroy drop
        // it with removeSource(this).
        EventCenter.addHandlerWithSource(this, new H5PkgPackageListener(this));
    }

    @Override protected void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        initTitle();
        // Only reverse landscape gets a translucent, fullscreen window; every other orientation
        // keeps the default window.
        if (orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
            getWindow().setFormat(PixelFormat.TRANSLUCENT);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        }

        setEmptyView("暂无礼包");
        startRefresh();
        requestData();
    }

    /**
     * The back button and the close button share one listener. The close view may be absent from
     * the layout, so it is null-checked, while btn_back is used directly.
     */
    private void initTitle() {
        findViewById(R.id.v_divider_top).setVisibility(View.GONE);

        View closeBtn = findViewById(R.id.v_navi_close_btn);
        H5PkgCloseClickListener closeClickListener = new H5PkgCloseClickListener(this);
        findViewById(R.id.btn_back).setOnClickListener(closeClickListener);
        if (closeBtn != null) {
            closeBtn.setOnClickListener(closeClickListener);
        }

        ((TextView) findViewById(R.id.v_title)).setText("礼包");
    }

    /**
     * The package list is returned later, with request code 204, in onRequestSuccessOnUI.
     */
    private void requestData() {
        H5GameService service = ManagerRegistry.findManager(H5GameService.class);
        service.requestH5PkgList(gameId);
    }

    /**
     * Passing 0 for the enter animation and h5_pkg_exit for the leaving one gives this activity
     * its own exit animation on every finish.
     */
    @Override public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.h5_pkg_exit);
    }

    @Override public void onRequestSuccessOnUI(ResponseEnvelope envelope, int requestCode) {
        super.onRequestSuccessOnUI(envelope, requestCode);
        switch (requestCode) {
            case 204:
                // Unchecked cast: the 204 payload is taken as a list of GiftPkgInfo and passed
                // as-is to setDataListAndRefresh.
                updateData((List<GiftPkgInfo>) envelope.data);
                break;
        }
    }

    private void updateData(List<GiftPkgInfo> giftPkgInfos) {
        setDataListAndRefresh(giftPkgInfos);
    }

    @Override protected int getLayoutId() {
        return R.layout.h5_pkg;
    }

    @NonNull @Override protected TTDataListView obtainTTDataList(View rootView) {
        TTDataListView ttDataListView = (TTDataListView) rootView.findViewById(R.id.v_listview);
        // Adds H5PkgItemDecoration to the inner RecyclerView before the list view is handed back
        // to the base class.
        ttDataListView.getRecyclerView().addItemDecoration(new H5PkgItemDecoration(this));
        return ttDataListView;
    }

    /**
     * Left empty: a pull-to-refresh sends no new request, so the list is loaded only once, in
     * onActivityCreate.
     */
    @Override public void onListRefresh(List dataList) {

    }

    @NonNull @Override protected LinkedHashMap<Class, BaseRecyclerAdapter> getClassProvider() {
        LinkedHashMap<Class, BaseRecyclerAdapter> itemProviderMap = new LinkedHashMap<>();
        // GiftPkgInfo is the only registered row class, and its provider gets the same orientation
        // the activity is locked to.
        itemProviderMap.put(GiftPkgInfo.class, new GiftPkgItemProvider(this, orientation));
        return itemProviderMap;
    }

    /**
     * Undoes the EventCenter registration made in onCreate.
     */
    @Override protected void onDestroy() {
        super.onDestroy();
        EventCenter.removeSource(this);
    }
}
