/*
 * Shows the compensation details for one game, whose id comes from the intent extra extra_game_id.
 * onCreate registers a download-event listener, builds the list adapter and starts two requests:
 * the game detail and the compensation info. The detail response (request id 301) fills the header
 * card, title, icon, blurred background and download button. Any failed request closes the screen.
 * A second image, loaded after the detail arrives, is blurred into the background when it reaches
 * handleMessage. gameDetail, gameId and downloadButton are the state shared between these steps.
 */
package com.fenrelor.syb.client.myself.compensation;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.activity.CoordinatorToolbarActivity;
import com.fenrelor.syb.manager.event.IGameEvent;
import com.fenrelor.syb.model.CompensationInfo;
import com.fenrelor.syb.model.EmptyViewInfo;
import com.fenrelor.syb.model.GameDetailNewInfo;
import com.fenrelor.syb.model.GameDownloadInfo;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.util.NavigationUtil;
import com.fenrelor.syb.util.base.EventCenter;
import com.fenrelor.syb.widget.DownloadProgressBtn;
import com.fenrelor.syb.widget.list.TTDataListView;

import java.util.ArrayList;
import java.util.List;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.imagepipeline.request.ImageRequest;
import unnamed.EmptyViewAdapter;
import unnamed.GameCardBinder;
import unnamed.CompensationDownloadListener;
import unnamed.CompensationInfoCallback;
import unnamed.CompensationImageCallback;
import unnamed.CompensationButtonClickListener;
import unnamed.CompensationDetailAdapter;
import unnamed.FailureEnvelope;
import unnamed.ResponseEnvelope;
import unnamed.ImageLoader;
import unnamed.ManagerRegistry;
import unnamed.GameDataService;
import unnamed.ActivityHelper;
import unnamed.ResourceUtil;
import unnamed.StatisticsUtil;
import unnamed.UiUtils;
import unnamed.RecyclerBuilder;
import unnamed.RecyclerView2;
import unnamed.RecyclerBuilderImpl;
import unnamed.CommonViewHolder2;
import unnamed.ViewFinder;
import unnamed.BlurBuilder;

public class CompensationGameActivity extends CoordinatorToolbarActivity implements Handler.Callback, View.OnClickListener {
    private RecyclerView2 listView;
    public RecyclerBuilder adapter;
    private TextView titleText;
    private View headerView;
    private ImageView backButton;
    private View gameDetailView;
    private SimpleDraweeView iconView;
    private ImageView blurImage;
    private Toolbar toolbar;
    private Context appContext;

    public DownloadProgressBtn downloadButton;

    /**
     * Messages delivered to this handler are sent to handleMessage below, which treats msg.obj as
     * the bitmap to blur.
     */
    public Handler handler = new Handler(this);

    public List<Object> dataList = new ArrayList<>();

    /**
     * This field stays null until the detail response arrives, and onClick checks it before use.
     */
    public GameDetailNewInfo gameDetail;
    private IGameEvent.IGameDownloadEvent downloadEventListener = new CompensationDownloadListener(this);

    /**
     * The value stays 0 when the intent has no extra_game_id. That 0 is still sent in both
     * requests.
     */
    public int gameId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().hasExtra("extra_game_id")) {
            gameId = getIntent().getIntExtra("extra_game_id", 0);
        }

        initView();
        clearData();
        requestData();

    }

    private void clearData() {
        dataList.clear();
        adapter.addData(dataList);
    }

    private void initView() {
        appContext = this;
        // Registers downloadEventListener with EventCenter under this activity as its source. This
        // happens before the views are looked up.
        EventCenter.addHandlerWithSource(this, downloadEventListener);

        // The view is cast to TTDataListView but stored in a RecyclerView2 field, and
        // RecyclerBuilderImpl is built from it.
        listView = (TTDataListView)findViewById(R.id.tddlv_scroll_base);
        adapter = new RecyclerBuilderImpl(listView);
        // Only CompensationInfo.Detail and EmptyViewInfo items can be shown. The list starts empty
        // through clearData.
        adapter.setData(dataList)
                .bindItemType(CompensationInfo.Detail.class, new CompensationDetailAdapter(this, this))
                .bindItemType(EmptyViewInfo.class, new EmptyViewAdapter())
                ;
        downloadButton = (DownloadProgressBtn)findViewById(R.id.btn_download);
        listView.getRecyclerView().setBackgroundColor(getResources().getColor(R.color.common_768097));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this new intent. Only gameId is refreshed
        // here; no new request is started.
        setIntent(intent);
        if (getIntent().hasExtra("extra_game_id")) {
            gameId = getIntent().getIntExtra("extra_game_id", 0);
        }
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
        // The header layout goes into the view_stub frame. The card, icon and blur views are all
        // looked up inside this header, not in the activity's own layout.
        headerView = LayoutInflater.from(this).inflate(R.layout.activity_compensation_game, null,false);
        layout.addView(headerView,new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));

        gameDetailView = headerView.findViewById(R.id.rl_compensation_game);
        // A resource id of 0 removes the card's background, so the blurred image behind it shows
        // through.
        gameDetailView.setBackgroundResource(0);
        gameDetailView.setOnClickListener(this);

        titleText = (TextView) toolbar.findViewById(R.id.toolbar_title_down);
        backButton = (ImageView) toolbar.findViewById(R.id.toolbar_leftclick_btn);
        backButton.setOnClickListener(this);
        blurImage = (ImageView) headerView.findViewById(R.id.iv_blur_background);
        iconView = (SimpleDraweeView) headerView.findViewById(R.id.gamelist_item_icon);

    }

    @Override
    public void onAppBarStateChanged(AppBarLayout appBarLayout, int verticalOffset, int totalScrollRange) {
        super.onAppBarStateChanged(appBarLayout, verticalOffset, totalScrollRange);
    }

    @Override
    public int getScrollViewLayoutResId() {
        return R.layout.activity_compensation;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        super.onOffsetChanged(appBarLayout, offset);
        if (titleText != null) {
            titleText.setVisibility((Math.abs(offset) * 2 >= appBarLayout.getTotalScrollRange()) ? View.VISIBLE : View.GONE);
        }
        if (backButton != null) {
            backButton.setImageResource(Math.abs(offset) * 2 >= appBarLayout.getTotalScrollRange() ? R.drawable.left_arrow_white : R.drawable.left_arrow_black);
        }
        compatTopStatusBar((Math.abs(offset) * 2 >= appBarLayout.getTotalScrollRange()) ? getStatusBarColor() : R.color.toolbar_right_fontcolor);
    }

    @Override
    protected void initBottomView(RelativeLayout container) {
        super.initBottomView(container);
        View contactKefuView = LayoutInflater.from(this).inflate(R.layout.item_contact_customer_service, null, false);
        // The customer-service bar is fixed at 56 dp high, converted to pixels by
        // UiUtils.densityScale, and as wide as its container.
        container.addView(contactKefuView,new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UiUtils.densityScale(this,56.0F)));
        contactKefuView.findViewById(R.id.ll_contact_kefu).setOnClickListener(this);
    }

    private void requestData() {
        this.adapter.showLoading();
        // The detail request passes a null callback. Its result is read in onRequestSuccessOnUI,
        // using the request id.
        ManagerRegistry.findManager(GameDataService.class).requestGameDetailNoCache(gameId, null);
        ManagerRegistry.findManager(GameDataService.class).requestCompensationGame(gameId, new CompensationInfoCallback(this, this));
    }

    @Override
    public void onRequestSuccessOnUI(ResponseEnvelope response, int requestId) {
        super.onRequestSuccessOnUI(response, requestId);
        // Only request id 301 is handled, and its data is cast to GameDetailNewInfo. Other
        // successful ids just go to the superclass.
        switch (requestId) {

            case 301:
                this.gameDetail = (GameDetailNewInfo) response.data;
                // The response timestamp is stored on the detail as its server time.
                gameDetail.setServerTime(response.timestamp);
                this.titleText.setText(this.gameDetail.getGameBasicInfo().getGameName());
                ViewFinder gameCardHolder = new CommonViewHolder2(gameDetailView);
                GameInfo info = this.gameDetail.getGameBasicInfo();
                if (info != null) {
                    SimpleDraweeView iconIv = (SimpleDraweeView) gameCardHolder.getView(R.id.gamelist_item_icon);
                    TextView titleTv = (TextView) gameCardHolder.getView(R.id.gamelist_item_title);
                    TextView gameCunntryTv = (TextView) gameCardHolder.getView(R.id.gamelist_item_country);
                    TextView gamePayTypeTv = (TextView) gameCardHolder.getView(R.id.gamelist_item_paytype);
                    TextView gameTypeTv = (TextView) gameCardHolder.getView(R.id.gamelist_item_type);
                    TextView gameTagTv = (TextView) gameCardHolder.getView(R.id.gamelist_item_tag);
                    TextView gameTimeTv = (TextView) gameCardHolder.getView(R.id.gamelist_item_time);
                    TextView gameSizeTv = (TextView) gameCardHolder.getView(R.id.gamelist_item_size);

                    // The card is shown on a tinted background, so the text colors and divider are
                    // set to common_768097 before GameCardBinder fills the views in.
                    titleTv.setTextColor(ResourceUtil.getColor(R.color.common_768097));
                    gameTagTv.setTextColor(ResourceUtil.getColor(R.color.common_768097));
                    gameTimeTv.setTextColor(ResourceUtil.getColor(R.color.common_768097));
                    gameSizeTv.setTextColor(ResourceUtil.getColor(R.color.common_768097));
                    gameTypeTv.setTextColor(ResourceUtil.getColor(R.color.common_768097));
                    View line = gameCardHolder.getView(R.id.line2);
                    line.setBackgroundColor(ResourceUtil.getColor(R.color.common_768097));

                    GameCardBinder.bindGameDetail(CompensationGameActivity.this,
                            info,
                            iconIv,
                            titleTv,
                            gameCunntryTv,
                            gamePayTypeTv,
                            gameTypeTv,
                            gameTagTv,
                            gameTimeTv,
                            null,
                            null,
                            gameSizeTv);
                }
                // Both calls run even when the basic info is null. updateGameInfo catches its own
                // exceptions, but handleGameDownloadButton does not read the basic info.
                updateGameInfo(gameDetail);
                handleGameDownloadButton(this.gameDetail);
                break;
        }
    }

    @Override
    public void onRequestFailureOnUI(FailureEnvelope envelope, int requestId) {
        super.onRequestFailureOnUI(envelope, requestId);
        // Any failure, whatever the request id, closes the activity.
        finish();
    }

    private void loadBlurIcon(String url,BaseBitmapDataSubscriber loadCallback){
        ImageRequest imageUri = ImageRequest.fromUri(url);
        Fresco.getImagePipeline().fetchDecodedImage(imageUri,this).subscribe(loadCallback,UiThreadImmediateExecutorService.getInstance());
    }


    /**
     * 更新游戏信息，包括icon，游戏名称，背景图等
     *
     */
    private void updateGameInfo(GameDetailNewInfo info) {
        try {
            // The download state is looked up by the id inside the detail, while
            // handleGameDownloadButton uses the gameId field.
            GameDownloadInfo gameDownloadInfo = ManagerRegistry.findManager(GameDataService.class).getDownloadInfo(info.getGameBasicInfo().getGameId());
            if (gameDownloadInfo != null) {
                downloadButton.setState(gameDownloadInfo.state);
                // State 2 is the only state that also gets a progress value, narrowed to int.
                if (gameDownloadInfo.state == 2) {
                    downloadButton.setProgress((int) gameDownloadInfo.progress);
                }
            }

            if (ManagerRegistry.findManager(GameDataService.class).isGameInstalled(info.getGameBasicInfo().getGameBundleId())) {
                // An installed game forces state 4, overriding whatever download state was set
                // just above.
                downloadButton.setState(4);
            }

            titleText.setText(info.getGameBasicInfo().getGameName());
            ManagerRegistry.findManager(ImageLoader.class).loadGameIcon(CompensationGameActivity.this,info.getGameBasicInfo().getIconUrl(), iconView);

            //模糊处理
            BlurBuilder.with(getApplicationContext()).radius(8).sampling(2).color(Color.argb(128,0,0,0)).async()
                    .capture(this.iconView).into(this.blurImage);
            // Fetches the game's main image. CompensationImageCallback receives it, and it can
            // later replace the icon-based blur.
            loadBlurIcon(info.getGameBasicInfo().getGameMajorInfo().getImgurl(),new CompensationImageCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void handleGameDownloadButton(final GameDetailNewInfo info) {
        // The label is set before the state so the button shows the compensation text. The state
        // and progress rules match updateGameInfo, without the installed check.
        downloadButton.setDownloadBtnText(this.getString(R.string.start_compensation));
        GameDownloadInfo downloadInfo = ManagerRegistry.findManager(GameDataService.class).getDownloadInfo(gameId);
        if (downloadInfo != null) {
            downloadButton.setState(downloadInfo.state);
            if (downloadInfo.state == 2) {
                downloadButton.setProgress((int) downloadInfo.progress);
            }
        }
        // The click listener is set again on every detail response, each time replacing the
        // previous one.
        downloadButton.setOnProgressBtnClickListener(new CompensationButtonClickListener(CompensationGameActivity.this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_leftclick_btn:
                finish();
                break;
            case R.id.ll_contact_kefu:
                ActivityHelper.openCustomerService(CompensationGameActivity.this);
                StatisticsUtil.onEvent("event_compensation_game_service");
                break;
            case R.id.rl_compensation_game:
                // Uses gameDetail, which is assigned only when the detail response arrives; a tap
                // before that does nothing.
                if (gameDetail != null) {
                    NavigationUtil.getInstance().toGameDetailInfo(this, gameId, gameDetail.getGameBasicInfo(), "游戏补偿详情");
                    StatisticsUtil.onEventWithValue("event_compensation_game_detail", gameDetail.getGameBasicInfo().getGameName());
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatisticsUtil.onPageResume(this, "CompensationGameActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatisticsUtil.onPagePause(this,"CompensationGameActivity");
    }

    /**
     * A null bitmap is ignored. Otherwise it is blurred with radius 8 and a lighter black overlay
     * (alpha 76 out of 255, about 30%), directly into blurImage.
     */
    private void updateDataAfterLoadedBitmap(Bitmap bitmap){
        if(null != bitmap){
            BlurBuilder.with(this).radius(8).sampling(2).color(Color.argb(76,0,0,0)).from(bitmap).into(blurImage);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        updateDataAfterLoadedBitmap((Bitmap)(msg.obj));
        // Returning false tells Handler that the message was not fully handled, so the Handler's
        // own handleMessage also runs.
        return false;
    }

}
