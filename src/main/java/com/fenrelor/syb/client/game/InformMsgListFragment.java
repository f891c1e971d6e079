/*
 * Shows a list of inform messages, with one adapter for InformMsgInfo rows, and fills it from a
 * local cache when the activity is created. Pull-to-refresh and becoming visible both ask
 * GameDataService for the first page with a cursor of 0. Loading more passes the message ID of the
 * last shown item as the cursor. hasCachedData decides whether becoming visible first shows the
 * refresh indicator.
 */
package com.fenrelor.syb.client.game;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.fragment.SimpleMultiTypeListFragment;
import com.fenrelor.syb.model.FocusMsgInfo;
import com.fenrelor.syb.model.InformMsgInfo;
import com.fenrelor.syb.widget.list.TTDataListView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import unnamed.InformMsgListType;
import unnamed.InformMsgFirstPageCallback;
import unnamed.InformMsgMorePageCallback;
import unnamed.GameAttentionMsgAdapter;
import unnamed.ManagerRegistry;
import unnamed.GameDataService;
import unnamed.CacheUtil;
import unnamed.BaseRecyclerAdapter;

public class InformMsgListFragment extends SimpleMultiTypeListFragment {
    /**
     * Stays false unless the cache load in onActivityCreated returns a non-empty list, and nothing
     * here resets it.
     */
    private boolean hasCachedData;
    @NonNull
    @Override protected LinkedHashMap<Class, BaseRecyclerAdapter> getClassProvider() {
        LinkedHashMap<Class, BaseRecyclerAdapter> provider = new LinkedHashMap<>();
        // Only InformMsgInfo rows are mapped to an adapter, and the LinkedHashMap keeps the order
        // they were added.
        provider.put(InformMsgInfo.class, new GameAttentionMsgAdapter(getActivity()));
        return provider;
    }

    @Override public int getLayoutResId() {
        return R.layout.layout_inform_msg_fragment;
    }

    @Override protected TTDataListView obtainTTDataList(View contentView) {
        return (TTDataListView) contentView.findViewById(R.id.data_list_view);
    }

    @Override public void onListRefresh(List items) {
        requestData();
    }

    @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setEmptyView("暂无通知");
        // The type token from InformMsgListType lets the cached JSON come back as a typed list.
        ArrayList cacheList = (ArrayList) CacheUtil.loadByType("inform_msg_list",
                new InformMsgListType(this).getType());
        // A null or empty cache leaves the list untouched, so the empty-view text set above shows
        // until data arrives.
        if (null != cacheList && !cacheList.isEmpty()) {
            hasCachedData = true;
            getDataList().addAll(cacheList);
            onDataChanged();
        }
    }

    @Override protected void onListLoadMore(List items) {
        loadMoreData();
    }

    public void requestData() {
        // A cursor of 0 asks for the first page rather than a page after some message.
        ManagerRegistry.get(GameDataService.class).requestInformMsgList(0, new InformMsgFirstPageCallback(this, this));
    }

    private void loadMoreData() {
        List itemList = getDataList();
        // An empty list has no last item to use as a cursor, so load-more does nothing then.
        if (null != itemList && itemList.size() != 0) {
            FocusMsgInfo temp = (FocusMsgInfo) itemList.get(itemList.size() - 1);
            int messageId = temp.getMessageID();
            ManagerRegistry.get(GameDataService.class).requestInformMsgList(messageId, new InformMsgMorePageCallback(this, this));
        }
    }

    @Override public void visibleToUpdate() {
        super.visibleToUpdate();
        // The indicator is skipped when cached items are already on screen, but the request below
        // runs either way.
        if (!hasCachedData && getDataListView() != null) {
            startRefresh();
        }
        requestData();
    }
}
