/*
 * Shows one order's detail as a list: a row for the detail object followed by one row per material
 * of its traded product. onCreate requires a non-zero inventory id from the arguments, and
 * onActivityCreated requests the detail with order type 0. Loading starts from a callback object
 * holding this fragment, and updateData rebuilds the rows from a result. getClassProvider maps
 * each row class to its adapter and keeps the material adapter, which updateData also feeds
 * directly.
 */
package com.fenrelor.syb.client.trade;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.fragment.SimpleMultiTypeListFragment;
import com.fenrelor.syb.model.OrderDetailInfo;
import com.fenrelor.syb.model.TradeGameInfo;
import com.fenrelor.syb.widget.list.TTDataListView;

import java.util.LinkedHashMap;
import java.util.List;

import unnamed.BaseRecyclerAdapter;
import unnamed.ManagerRegistry;
import unnamed.MaterialAdapter;
import unnamed.OrderDetailCallback;
import unnamed.TextToolbarMenu;
import unnamed.TradeOrderDetailAdapter;
import unnamed.TradeService;
import unnamed.UiUtils;

public class OrderDetailFragment extends SimpleMultiTypeListFragment<TextToolbarMenu> {
    private int inventoryId;
    private MaterialAdapter materialAdapter;

    @Override
    protected TextToolbarMenu createToolBar(FragmentActivity activity) {
        return new TextToolbarMenu(activity);
    }

    @Override
    protected void configTitleBar(TextToolbarMenu toolbarView) {
        super.configTitleBar(toolbarView);
        toolbarView.setTitle("订单详情");
        toolbarView.setTitleGravity(Gravity.CENTER);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments must be non-null here. A missing or zero id is rejected at once rather than
        // sent to the server.
        inventoryId = getArguments().getInt("extra_inventory_id", 0);
        if (inventoryId == 0) throw new IllegalArgumentException("请带入正确参数");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Pull to refresh is turned off, which is why onListRefresh does nothing.
        setRefreshEnable(false);
        requestData(0, inventoryId);
    }

    public void requestData(int orderType, int inventoryId) {
        UiUtils.showLoading(getActivity());
        ManagerRegistry.findManager(TradeService.class).requestOrderDetail(getActivity(),
                orderType, inventoryId, new OrderDetailCallback(this, this));
    }

    /**
     * Replaces the whole list rather than appending. The material adapter must already exist from
     * getClassProvider, and it receives the same material list that is added as rows.
     */
    public final void updateData(OrderDetailInfo detailInfo) {
        getDataList().clear();
        getDataList().add(detailInfo);
        TradeGameInfo tradesInfo = detailInfo.getTradeGameInfo();
        // With no traded product or no materials, only the detail row is shown.
        if (tradesInfo != null) {
            List<TradeGameInfo.Material> materiales = tradesInfo.getMateriales();
            if (materiales != null) {
                getDataList().addAll(materiales);
                materialAdapter.setMaterials(materiales);
            }
        }
        onDataChanged();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_simple_list;
    }

    @Override
    protected TTDataListView obtainTTDataList(View content) {
        return (TTDataListView) content.findViewById(R.id.trade_list);
    }

    @Override
    public void onListRefresh(List dataList) {
    }

    @NonNull
    @Override
    protected LinkedHashMap<Class, BaseRecyclerAdapter> getClassProvider() {
        // Insertion order is kept, so detail rows are registered before material rows.
        LinkedHashMap<Class, BaseRecyclerAdapter> containers = new LinkedHashMap<>();
        containers.put(OrderDetailInfo.class, new TradeOrderDetailAdapter(getActivity()));
        materialAdapter = new MaterialAdapter(getActivity());
        containers.put(TradeGameInfo.Material.class, materialAdapter);
        return containers;
    }
}
