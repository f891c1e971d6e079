/*
 * Shows the details of one gift package and lets the user receive it or copy its redeem code. The
 * launch intent supplies the game id, the H5 type flag and the screen orientation. onCreate
 * applies the orientation, builds the title bar and binds the views. requestDataOnDrawed asks
 * GameDataService for the package by its numeric id, handing this activity to a
 * GiftPkgRequestCallback. updateView fills every field and puts the action button into one of
 * three states, and updatePkgButton later switches only the button to the copy-code state.
 */
package com.fenrelor.syb.client.game.giftPackage;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.BaseActivity;
import com.fenrelor.syb.model.GiftPkgInfo;

import unnamed.BackClickListener2;
import unnamed.GameCardBinder;
import unnamed.GameDataService;
import unnamed.GiftPkgRequestCallback;
import unnamed.ManagerRegistry;
import unnamed.ReceiveGiftClickListener;
import unnamed.RedeemCodeCopyActionListener;
import unnamed.RedeemCodeCopyClickListener;
import unnamed.ResourceUtil;
import unnamed.DateUtil;
import unnamed.StringUtil;

public class GiftPkgDetailActivity extends BaseActivity {

    public TextView packageRemainView;
    public int packageId;
    public String gameBundleId;
    public boolean isH5Game;
    public GiftPkgInfo packageInfo;
    private TextView packageNameView;
    private TextView packageContentView;
    private TextView packageMethodView;
    private TextView rangesView;
    private TextView expTimeView;
    private TextView actionButton;
    private TextView rangesTitleView;
    private int orientation;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_giftpkg_detail;
    }

    /**
     * Reads the launch extras; missing extras leave gameBundleId null, isH5Game false and the
     * orientation at sensor portrait.
     */
    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        gameBundleId = intent.getStringExtra("extra_game_bundle_id");
        isH5Game = intent.getBooleanExtra("extra_is_h5_game_type", false);

        orientation = intent.getIntExtra("extra_activity_orientation",
                ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(orientation);

        // set titleBar
        initTitle();
        // Only reverse landscape gets a translucent window format and a full-screen decor view;
        // other orientations keep the default window.
        if (orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
            getWindow().setFormat(PixelFormat.TRANSLUCENT);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        }

        // A missing package_id extra gives 0, which requestData still sends, as the string "0".
        packageId = getIntent().getIntExtra("package_id", 0);
        packageNameView = (TextView)findViewById(R.id.text_package_name);
        packageRemainView = (TextView)findViewById(R.id.text_package_remain);
        packageContentView = (TextView)findViewById(R.id.text_package_content);
        packageMethodView = (TextView)findViewById(R.id.text_package_metho);
        rangesTitleView = (TextView)findViewById(R.id.textview_ranges_title);
        rangesView = (TextView)findViewById(R.id.text_package_ranges);
        expTimeView = (TextView)findViewById(R.id.text_exp_time);
        actionButton = (TextView)findViewById(R.id.btn_receivePackage);
    }

    /**
     * Each time this hook runs a new request is sent, and updateView then refills every field from
     * the response.
     */
    @Override
    public void requestDataOnDrawed() {
        super.requestDataOnDrawed();
        requestData();
    }

    /**
     * Hides the divider and wires both back buttons to one BackClickListener2; button_back must be
     * in the layout, while button_back_left is optional and skipped when absent.
     */
    private void initTitle(){
        findViewById(R.id.divider).setVisibility(View.GONE);
        // set titleBar
        View backLeftButton = findViewById(R.id.button_back_left);

        BackClickListener2 listener = new BackClickListener2(this);
        View backBtn = findViewById(R.id.button_back);
        backBtn.setOnClickListener(listener);
        if (backLeftButton != null) {
            backLeftButton.setOnClickListener(listener);
        }
        TextView title = (TextView)findViewById(R.id.tv_title);
        title.setText("礼包详情");
    }

    private void requestData(){
        GameDataService service = ManagerRegistry.findManager(GameDataService.class);
        // The package id goes out as a decimal string, and the callback receives this activity in
        // both of its arguments.
        service.requestGiftPackageInfo(String.valueOf(packageId), new GiftPkgRequestCallback(this, this));
    }

    public final void updateView(final GiftPkgInfo packageInfo) {
        // The package is kept in a public field so later handlers can reach the last shown data.
        this.packageInfo = packageInfo;
        packageNameView.setText(packageInfo.getPackageName());

        GameCardBinder.setStockText(packageRemainView, packageInfo.getPackageRemain(), packageInfo.getPackageTotal());

        packageContentView.setText(packageInfo.getPackageContent());

        // The ranges text and its title are shown together only when the text is non-empty;
        // otherwise both are set to GONE and take no space.
        if (!StringUtil.isEmpty(packageInfo.getPackageRanges())) {
            rangesTitleView.setVisibility(View.VISIBLE);
            rangesView.setVisibility(View.VISIBLE);
            rangesView.setText(packageInfo.getPackageRanges());
        }else{
            rangesTitleView.setVisibility(View.GONE);
            rangesView.setVisibility(View.GONE);
        }
        // The expiry arrives as a string holding a long; Long.parseLong throws
        // NumberFormatException on a null, empty or non-numeric value, and then the fields below
        // are left as they were.
        long longTime = Long.parseLong(packageInfo.getExpTime());
        String time = DateUtil.formatDate(longTime);
        expTimeView.setText(getString(R.string.exptime, time));
        packageMethodView.setText(packageInfo.getPackageMetho());

        actionButton.setVisibility(View.VISIBLE);

        // Three button states, checked in order: a received package shows its redeem code in small
        // text with a copy listener; a type-1 package with receive status 0 is marked selected,
        // shows the remaining amount in big text and takes no clicks; anything else shows the
        // receive label in big text with a ReceiveGiftClickListener.
        if (packageInfo.didReceived()) {
            actionButton.setText(getString(R.string.copy_exchange_code, packageInfo.getRedeemCode()));
            actionButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_small));
            actionButton.setOnClickListener(new RedeemCodeCopyClickListener(this, packageInfo));
        } else if (packageInfo.getPackageType() == 1
                && packageInfo.getUserReceiveStatus() == 0
                ) {

            actionButton.setSelected(true);
            actionButton.setText(ResourceUtil.getFormattedString(R.string.amounts_left_by_string, packageInfo.getPackageAmountsByString()));
            actionButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_big));
            actionButton.setOnClickListener(null);
        }else {
            actionButton.setSelected(false);
            actionButton.setText("领取礼包");
            actionButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_big));
            actionButton.setOnClickListener(new ReceiveGiftClickListener(this));
        }
    }

    /**
     * Sets only the button to the copy-code state, with RedeemCodeCopyActionListener instead of
     * the click listener updateView uses; the other fields and the selected state are left
     * unchanged.
     */
    public final void updatePkgButton(GiftPkgInfo packageInfo) {
        actionButton.setText(getString(R.string.copy_exchange_code, packageInfo.getRedeemCode()));
        actionButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_small));
        actionButton.setOnClickListener(new RedeemCodeCopyActionListener(this, packageInfo));
    }

    /**
     * Overrides the exit transition, using no enter animation and a fade-out for this screen.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.fade_out);
    }
}
