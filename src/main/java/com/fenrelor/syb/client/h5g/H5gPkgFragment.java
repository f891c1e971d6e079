/*
 * Shows the gift packages of one game, whose nonzero id comes in through the fragment arguments.
 * onCreate reads the id and registers an event handler under a private source object, and
 * onDestroy removes that handler by the same object. Once the activity exists, the fragment shows
 * the refresh state and asks H5GameService for the list. A success callback with flag 204 hands
 * the list to the base class, and each pull-to-refresh sends the request again.
 */
package com.fenrelor.syb.client.h5g;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.fragment.SimpleMultiTypeListFragment;
import com.fenrelor.syb.model.GiftPkgInfo;
import com.fenrelor.syb.util.base.EventCenter;
import com.fenrelor.syb.widget.list.TTDataListView;

import java.util.LinkedHashMap;
import java.util.List;

import unnamed.GiftPackageAdapter;
import unnamed.GiftPkgEventHandler;
import unnamed.GiftPkgItemDecoration;
import unnamed.BaseRecyclerAdapter;
import unnamed.ResponseEnvelope;
import unnamed.FailureEnvelope;
import unnamed.ManagerRegistry;
import unnamed.H5GameService;
import unnamed.TextToolbarMenu;

public class H5gPkgFragment extends SimpleMultiTypeListFragment<TextToolbarMenu> {
    private int gameId;

    /**
     * Puts the id under "extra_game_id", the key onCreate reads back.
     */
    public static H5gPkgFragment newInstance(int gameId) {
        H5gPkgFragment fragment = new H5gPkgFragment();
        Bundle args = new Bundle();
        args.putInt("extra_game_id", gameId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected TextToolbarMenu createToolBar(FragmentActivity context) {
        return new TextToolbarMenu(context);
    }

    @Override
    protected void configTitleBar(TextToolbarMenu titleBar) {
        super.configTitleBar(titleBar);
        titleBar.setTitle("礼包");
        titleBar.setTitleGravity(Gravity.CENTER);
    }

    /**
     * Key for the EventCenter registration, so onDestroy can remove exactly what onCreate added.
     */
    private Object eventSource = new Object();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gameId = getArguments().getInt("extra_game_id");
        // getInt returns 0 when the key is absent, so a fragment not built through newInstance
        // also fails here.
        if (gameId == 0)
            throw new IllegalArgumentException();
        EventCenter.addHandlerWithSource(eventSource, new GiftPkgEventHandler(this));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setEmptyView("暂无礼包");
        // Shows the refresh state first, so it covers the first request as well as later
        // pull-to-refresh requests.
        startRefresh();
        requestData();
    }

    private void requestData() {
        //发起网络请求
        ManagerRegistry.get(H5GameService.class).requestH5PkgList(gameId);
    }

    @Override
    public void onRequestSuccessOnUI(ResponseEnvelope response, int requestFlag) {
        super.onRequestSuccessOnUI(response, requestFlag);

        // Only flag 204 is handled here; other flags stop at the base class.
        switch (requestFlag) {
            case 204:
                // Unchecked cast: the response data for flag 204 is taken to be a
                // List<GiftPkgInfo>.
                updateData((List<GiftPkgInfo>) response.data);
                break;
        }
    }

    @Override
    public void onRequestFailureOnUI(FailureEnvelope error, int requestFlag) {
        super.onRequestFailureOnUI(error, requestFlag);
    }

    private void updateData(List<GiftPkgInfo> infoList) {
        setDataListAndRefresh(infoList);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_tt_data_list_fill;
    }

    @Override
    protected TTDataListView obtainTTDataList(View view) {
        TTDataListView listView = (TTDataListView) view.findViewById(R.id.tt_data_list);//找到这个TTDataListView对象
        listView.getRecyclerView().addItemDecoration(new GiftPkgItemDecoration(this));//设置布局的间距
        return listView;
    }

    @Override
    public void onListRefresh(List dataList) {
        // Ignores the current list and asks again for the same gameId.
        requestData();
    }

    @NonNull
    @Override
    protected LinkedHashMap<Class, BaseRecyclerAdapter> getClassProvider() {
        LinkedHashMap<Class, BaseRecyclerAdapter> result = new LinkedHashMap<>();
        // GiftPkgInfo is the only type with an adapter in this map.
        result.put(GiftPkgInfo.class, new GiftPackageAdapter(getContext()));
        return result;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventCenter.removeSource(eventSource);
    }
}
