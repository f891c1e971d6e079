/*
 * Shows a two-column grid of compensation games, or a single "no games" placeholder when the list
 * comes back empty. onCreate sets up the grid and adapter, then clears the list, then asks
 * GameDataService for the compensation game list. The answer is passed to onDataChanged, which
 * rebuilds dataList and pushes it to the adapter. onOffsetChanged restyles the toolbar once the
 * app bar has scrolled at least halfway. dataList is the one list shared between this activity and
 * the adapter.
 */
package com.fenrelor.syb.client.myself.compensation;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.activity.CoordinatorToolbarActivity;
import com.fenrelor.syb.model.EmptyViewInfo;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.model.GameInfoList;
import com.fenrelor.syb.widget.list.TTDataListView;

import java.util.ArrayList;
import java.util.List;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.imagepipeline.request.ImageRequest;
import unnamed.GuideController;
import unnamed.EmptyViewAdapter;
import unnamed.CompensationSpanSizeLookup;
import unnamed.CompensationHelpClickListener;
import unnamed.CompensationGameCallback;
import unnamed.CompensationGameAdapter;
import unnamed.ManagerRegistry;
import unnamed.GameDataService;
import unnamed.ResourceUtil;
import unnamed.StatisticsUtil;
import unnamed.UiUtils;
import unnamed.RecyclerBuilder;
import unnamed.RecyclerBuilderImpl;
import unnamed.GridSpacingItemDecoration;

/**
 * The adapter and dataList are public and so reachable from outside the activity, while the views
 * stay private.
 */
public class CompensationActivity extends CoordinatorToolbarActivity implements View.OnClickListener {
    private TTDataListView listView;
    private TextView titleText;
    private ImageView backButton;
    private TextView actionText;
    private Toolbar toolbar;
    public ImageView backgroundImage;
    /**
     * Keeps the guide from opening twice within one activity instance, even when onDataChanged
     * runs more than once.
     */
    private boolean guideShown = false;

    public RecyclerBuilder adapter;

    /**
     * The adapter is given this list in setData and again in every addData call, so it must be
     * cleared and refilled in place rather than replaced.
     */
    public List<Object> dataList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView has to run first, because clearData and requestData both use the adapter it
        // creates.
        initView();
        clearData();
        requestData();
    }

    private void clearData() {
        dataList.clear();
        // Passing the empty list makes the adapter start from a blank state before showLoading
        // runs in requestData.
        adapter.addData(dataList);
    }

    /**
     * 初始化
     */
    private void initView() {
        listView = (TTDataListView) findViewById(R.id.tddlv_scroll_base);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        // The two-column layout asks CompensationSpanSizeLookup for the span of each item, so an
        // item can fill the whole row.
        gridLayoutManager.setSpanSizeLookup(new CompensationSpanSizeLookup(this));
        listView.getRecyclerView().setLayoutManager(gridLayoutManager);
        // The spacing is 10 dp, converted to pixels by UiUtils.densityScale, and the column count
        // of 2 matches the GridLayoutManager above.
        listView.getRecyclerView().addItemDecoration(new GridSpacingItemDecoration(2, UiUtils.densityScale(CompensationActivity.this, 10.0F)));
        adapter = new RecyclerBuilderImpl(listView);
        CompensationGameAdapter compensationGameAdapter = new CompensationGameAdapter(this, this);
        // Items are drawn by their class: GameInfo rows use compensationGameAdapter, and the
        // EmptyViewInfo placeholder uses EmptyViewAdapter.
        adapter.setData(dataList)
                .bindItemType(GameInfo.class, compensationGameAdapter)
                .bindItemType(EmptyViewInfo.class, new EmptyViewAdapter());
    }

    @Override
    protected int getLayoutId() {
        return super.getLayoutId();
    }

    @Override
    public boolean shouldChangeToolbarBg() {
        return true;
    }

    @Override
    protected boolean willHideStatusBar() {
        return true;
    }

    @Override
    protected void initAppBar(AppBarLayout appBarLayout) {
        super.initAppBar(appBarLayout);
        toolbar = (Toolbar) appBarLayout.findViewById(R.id.simple_toolbar);
        FrameLayout layout = (FrameLayout) findViewById(R.id.view_stub);
        backgroundImage = new ImageView(this);
        backgroundImage.setScaleType(ImageView.ScaleType.FIT_XY);
        // The new ImageView fills the view_stub frame and uses FIT_XY, so whatever image it gets
        // is stretched to the frame's size.
        layout.addView(backgroundImage, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        backButton = (ImageView) toolbar.findViewById(R.id.toolbar_leftclick_btn);
        backButton.setOnClickListener(this);
        actionText = (TextView) toolbar.findViewById(R.id.review_game_tv);
        actionText.setText(R.string.my_voucher_text);
        actionText.setOnClickListener(this);
        titleText = (TextView) toolbar.findViewById(R.id.toolbar_title_down);
        titleText.setText("停运补偿");
        // A View keeps only one OnClickListener, so this replaces the listener set on the same
        // view a few lines above. Taps on the action text therefore go to
        // CompensationHelpClickListener.
        toolbar.findViewById(R.id.review_game_tv).setOnClickListener(new CompensationHelpClickListener(this));
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        super.onOffsetChanged(appBarLayout, offset);
        if (titleText != null) {
            // The toolbar flips at half the scroll range. With a range of 400, an offset of -200
            // gives 400 >= 400, so the title shows. An offset of -150 gives 300 < 400, so the
            // title is hidden.
            titleText.setVisibility((Math.abs(offset) * 2 >= appBarLayout.getTotalScrollRange()) ? View.VISIBLE : View.GONE);
        }
        if (backButton != null) {
            backButton.setImageResource(Math.abs(offset) * 2 >= appBarLayout.getTotalScrollRange() ? R.drawable.left_arrow_white : R.drawable.left_arrow_black);
        }
        if (actionText != null) {
            actionText.setTextColor(Math.abs(offset) * 2 >= appBarLayout.getTotalScrollRange() ? getResources().getColor(R.color.toolbar_right_fontcolor) : getResources().getColor(R.color.common_768097));
        }
        compatTopStatusBar((Math.abs(offset) * 2 >= appBarLayout.getTotalScrollRange()) ? getStatusBarColor() : R.color.toolbar_right_fontcolor);
    }

    @Override
    public void onAppBarStateChanged(AppBarLayout appBarLayout, int verticalOffset, int totalScrollRange) {
        super.onAppBarStateChanged(appBarLayout, verticalOffset, totalScrollRange);
    }

    @Override
    public int getScrollViewLayoutResId() {
        return R.layout.activity_compensation;
    }

    /**
     * 从远程获取补偿游戏列表
     */
    private void requestData() {
        // The loading state is shown before the request is sent, and onDataChanged clears it
        // through finishRefresh.
        this.adapter.showLoading();
        ManagerRegistry.findManager(GameDataService.class).requestCompensationGameList(new CompensationGameCallback(this, this));
    }

    /**
     * 处理补偿游戏列表，更新adapter
     */
    public final void onDataChanged(GameInfoList gameInfoList) {

        chargeGameList(gameInfoList);
        this.adapter.addData(this.dataList);
        this.adapter.finishRefresh();
        // The guide needs both conditions: not yet shown in this instance, and a stored int of 0
        // under this key in the app_config preferences, where 0 is also the default when the key
        // is absent.
        if(!guideShown && ResourceUtil.getPreferences("app_config").getInt("first_time_show_guide_1_9_0_48_compensation", 0) == 0){
            guideShown = true;
            new GuideController(this).showDetailGuide(this);
        }
    }

    /**
     * 整理补偿游戏列表
     * @param data 补偿游戏列表
     */
    private void chargeGameList(GameInfoList data) {
        dataList.clear();
        // A null or empty list gets one EmptyViewInfo row instead, so the grid never ends up
        // blank. The data argument itself must not be null.
        if (data.getGameInfoList() != null && data.getGameInfoList().size() > 0) {
            this.dataList.addAll(data.getGameInfoList());
        } else {
            dataList.add(new EmptyViewInfo("暂无游戏"));
        }
    }


    /**
     * The decoded image is delivered to loadCallback on the UI thread executor, not on the
     * calling thread.
     */
    public final void loadIconBitmap(String url,BaseBitmapDataSubscriber loadCallback) {
        ImageRequest imageUri = ImageRequest.fromUri(url);
        Fresco.getImagePipeline().fetchDecodedImage(imageUri,this).subscribe(loadCallback,UiThreadImmediateExecutorService.getInstance());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the back button is handled here. Other views that use this listener fall
            // through with no action.
            case R.id.toolbar_leftclick_btn:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatisticsUtil.onPageResume(this, "CompensationActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatisticsUtil.onPagePause(this,"CompensationActivity");
    }


}
