/*
 * Shows a product detail page for one inventory id taken as a string extra. The detail is
 * requested on create, on a new intent and on list refresh. A success under request code 46
 * rebuilds the rows, and a failure under that code closes the page. The rows go in this order:
 * product detail, materials, an optional share row, seller stats, then other listings of the same
 * game. The buy button is hidden when the logged-in user is the seller, and a tap opens order
 * confirmation with the loaded detail. An auth event listener is registered with this activity as
 * its source.
 */
package com.fenrelor.syb.client.trade;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.activity.MultiTypeListActivity;
import com.fenrelor.syb.model.AuthInfo;
import com.fenrelor.syb.model.ProductDetailInfo;
import com.fenrelor.syb.model.ShareInfo;
import com.fenrelor.syb.model.TradeGameInfo;
import com.fenrelor.syb.model.TradeUserInfo;
import com.fenrelor.syb.util.NavigationUtil;
import com.fenrelor.syb.util.base.EventCenter;
import com.fenrelor.syb.widget.list.TTDataListView;

import java.util.LinkedHashMap;
import java.util.List;

import unnamed.BaseRecyclerAdapter;
import unnamed.ConfirmDialogFactory;
import unnamed.DefaultToolbarView;
import unnamed.Logger;
import unnamed.ManagerRegistry;
import unnamed.MaterialAdapter;
import unnamed.MenuItem;
import unnamed.ProductDetailAdapter;
import unnamed.ProductDetailAuthListener;
import unnamed.ProductDetailBackClickListener;
import unnamed.ResponseEnvelope;
import unnamed.SellingGameDelegate;
import unnamed.ShareChannelAdapter;
import unnamed.StatisticsUtil;
import unnamed.FailureEnvelope;
import unnamed.TradeService;
import unnamed.TradeUserAdapter;
import unnamed.UiUtils;
import unnamed.UserService;

/**
 * 商品详情页
 */

public class ProductDetailActivity extends MultiTypeListActivity<DefaultToolbarView> implements View.OnClickListener {
    /**
     * Kept as a string for the detail request and parsed to an int only for the share dialog.
     */
    private String inventoryId;
    private ProductDetailInfo detail;
    private MaterialAdapter materialAdapter;
    private int gameId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.order_confirm_btn).setOnClickListener(this);
        // Registered under this activity as the source key for the auth listener.
        EventCenter.addHandlerWithSource(this, new ProductDetailAuthListener(this));
        requestProductDetail();
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatisticsUtil.onPageStart(this, logTag);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatisticsUtil.onPageEnd(this, logTag);
    }

    @Override
    protected DefaultToolbarView createToolBar() {
        return new DefaultToolbarView(this);
    }

    @Override
    protected void initTitleBar() {
        getToolbar().setTitle("商品详情");
        getToolbar().setTitleGravity(Gravity.CENTER);
        getToolbar().setNavigationClickListener(new ProductDetailBackClickListener(this));
        getToolbar().setItemIcon(R.drawable.selector_bg_share_icon);
    }

    @Override
    public void onMenuItemClick(int position, MenuItem menuItem, View menuItemView) {
        super.onMenuItemClick(position, menuItem, menuItemView);
        share();
    }

    /**
     * Share only opens once the detail, its product and its game info are all loaded and the
     * product allows sharing. Integer.parseInt throws if the inventory id is not numeric.
     */
    private void share() {
        if (detail != null &&
                detail.getProduct() != null &&
                detail.getGameInfo() != null &&
                detail.getProduct().canShowShare()) {
            TradeGameInfo mProductInfo = detail.getProduct();
            ConfirmDialogFactory.showShareDialog(this, Integer.parseInt(inventoryId),
                    mProductInfo.getGameName(), mProductInfo.getPrice(),
                    mProductInfo.getGameID(), mProductInfo.getIconUrl(),
                    mProductInfo.getServerName(), mProductInfo.getChildAccountCreateTime());
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_detail;
    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        inventoryId = intent.getStringExtra("extra_inventory_id");
        gameId = intent.getIntExtra("extra_game_id", 0);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the inventory id is replaced, and gameId keeps the value from handleIntent.
        inventoryId = intent.getStringExtra("extra_inventory_id");
        requestProductDetail();
        Logger.debug("ProductDetailActivity", "handleIntent: " + inventoryId);
    }

    @NonNull
    @Override
    protected TTDataListView obtainTTDataList(View contentView) {
        return (TTDataListView) findViewById(R.id.trade_list);
    }

    @Override
    public void onListRefresh(List dataList) {
        requestProductDetail();
    }

    public void requestProductDetail() {
        UiUtils.showLoading(this);
        ManagerRegistry.findManager(TradeService.class).requestProductDetail(this, inventoryId);
    }

    @Override
    public void onRequestSuccessOnUI(ResponseEnvelope result, int requestCode) {
        super.onRequestSuccessOnUI(result, requestCode);
        switch (requestCode) {
            case 46:
                detail = (ProductDetailInfo) result.data;
                resetView();
                getDataListView().hideItems(0);
                break;
        }
    }

    @Override
    public void onRequestFailureOnUI(FailureEnvelope result, int requestCode) {
        super.onRequestFailureOnUI(result, requestCode);
        switch (requestCode) {
            case 46:
                // A failed detail load closes the page instead of leaving it empty.
                finish();
                break;
        }
    }

    /**
     * The button check runs first, then the rows are rebuilt from scratch. detail must be
     * non-null, because getProduct is called on it before the later null check.
     */
    private void resetView() {
        checkBuyButton();
        List<Object> dl = getDataList();
        dl.clear();
        dl.add(detail);
        TradeGameInfo mProductInfo = detail.getProduct();
        if (mProductInfo != null && mProductInfo.getMateriales() != null) {
            dl.addAll(mProductInfo.getMateriales());
            materialAdapter.setMaterials(mProductInfo.getMateriales());
        }

        if (detail != null) {
            // The share row and the toolbar share icon appear together, and icon 0 removes the
            // icon when sharing is not allowed.
            if (mProductInfo != null && mProductInfo.canShowShare()) {
                ShareInfo shareInfo = new ShareInfo(mProductInfo.getInventoryID(),
                        mProductInfo.getGameName(), mProductInfo.getServerName(),
                        mProductInfo.getGameID(), mProductInfo.getIconUrl(),
                        mProductInfo.getPrice(), mProductInfo.getChildAccountCreateTime());
                dl.add(shareInfo);
                getToolbar().setItemIcon(R.drawable.selector_bg_share_icon);
            } else {
                getToolbar().setItemIcon(0);
            }
        }

        // The seller stats row is added even when the product has no materials or share row.
        dl.add(detail.getUserStat());
        if (detail.getTradesOther() != null && detail.getTradesOther().size() > 0) {
            // Only the first other listing is flagged as the start of the section with a "show
            // more" link. Its section title is set only when game info exists.
            detail.getTradesOther().get(0).setFirst(true);
            detail.getTradesOther().get(0).setShouldShowMore(true);
            if (detail.getGameInfo() != null)
                detail.getTradesOther().get(0).setContainerTitle(detail.getGameInfo().getGameName() + "的其他商品");
            dl.addAll(detail.getTradesOther());
        }

        onDataChanged();
    }

    /**
     * Example: auth user ID "1024" and seller 1024 hide the buy button. With no login or no loaded
     * detail, the button stays visible.
     */
    public final void checkBuyButton() {
        AuthInfo authInfo = ManagerRegistry.findManager(UserService.class).getAuthInfo();
        if (authInfo != null && detail != null) {
            // Integer.valueOf parses the string ID and is unboxed for the == test, so the
            // comparison is numeric. A non-numeric ID would throw.
            if (detail.getUserStat() != null && Integer.valueOf(authInfo.getUserID()) == detail.getUserStat().getUserID()) {
                findViewById(R.id.order_confirm_btn_container).setVisibility(View.GONE);
            } else {
                findViewById(R.id.order_confirm_btn_container).setVisibility(View.VISIBLE);
            }
        } else {
            findViewById(R.id.order_confirm_btn_container).setVisibility(View.VISIBLE);
        }
    }


    @NonNull
    @Override
    protected LinkedHashMap<Class, BaseRecyclerAdapter> getClassProvider() {
        // Each row class in the data list must have an entry here, and resetView adds rows of all
        // five classes.
        LinkedHashMap<Class, BaseRecyclerAdapter> containers = new LinkedHashMap<>();
        containers.put(ProductDetailInfo.class, new ProductDetailAdapter(this));

        materialAdapter = new MaterialAdapter(this);
        containers.put(TradeGameInfo.Material.class, materialAdapter);
        containers.put(ShareInfo.class, new ShareChannelAdapter(this));
        containers.put(TradeUserInfo.class, new TradeUserAdapter(this));
        containers.put(TradeGameInfo.class, new SellingGameDelegate(this));
        return containers;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.order_confirm_btn:
                // Taps before the detail loads, or when it has no product, are ignored.
                if (detail != null && detail.getProduct() != null) {
                    NavigationUtil.getInstance().toOrderConfirm(this, detail);
                }
                break;
        }
    }
}
