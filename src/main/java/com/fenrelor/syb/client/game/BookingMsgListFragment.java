package com.fenrelor.syb.client.game;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.fragment.BaseFragment;
import com.fenrelor.syb.model.FocusGameMsgInfo;
import com.fenrelor.syb.model.FocusMsgInfo;
import com.fenrelor.syb.widget.list.TTDataListView;

import java.util.ArrayList;
import java.util.List;

import unnamed.FocusGameMsgAdapter;
import unnamed.BookingMsgListType;
import unnamed.BookingMsgLoadMoreCallback;
import unnamed.BookingMsgRefreshCallback;
import unnamed.CacheUtil;
import unnamed.GameDataService;
import unnamed.LoadMoreListener;
import unnamed.ManagerRegistry;
import unnamed.RecyclerBuilder;
import unnamed.RecyclerBuilderImpl;
import unnamed.BookingMsgReloadListener;

/**
 * 消息-订阅: messages about the games the user booked, newest first, five per page. The last list
 * is cached and shown while the first page loads.
 */
public class BookingMsgListFragment extends BaseFragment implements LoadMoreListener {

    public RecyclerBuilder adapter;
    public List<Object> dataList = new ArrayList<>();
    /**
     * True while a first-page request is out; the refresh callbacks clear it.
     */
    public boolean loading;
    public View emptyView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_focus_msg_list, container, false);
        emptyView = view.findViewById(R.id.empty_view);
        adapter = new RecyclerBuilderImpl((TTDataListView) view.findViewById(R.id.list_layout));
        adapter.setData(dataList)
                .setRefreshListener(new BookingMsgReloadListener(this))
                .bindItemType(FocusGameMsgInfo.class, new FocusGameMsgAdapter(getActivity()));
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        List<FocusGameMsgInfo> cacheList = CacheUtil.loadByType("booking_msg_list", new BookingMsgListType(this).getType());
        if (cacheList != null && !cacheList.isEmpty()) {
            dataList.addAll(cacheList);
            adapter.addData(dataList);
        } else {
            adapter.showLoading();
        }
        adapter.getAdapter().setLoadMoreListener(this);
        reloadData();
    }

    /**
     * Asks for the first page again; ignored while one is already on its way.
     */
    public void reloadData() {
        if (loading) {
            return;
        }
        loading = true;
        ManagerRegistry.findManager(GameDataService.class).requestBookingMsgList(0, new BookingMsgRefreshCallback(this, this));
    }

    /**
     * The next page starts after the last message shown.
     */
    @Override
    public void onLoadMoreRequested() {
        if (dataList.isEmpty()) {
            return;
        }
        int messageId = ((FocusMsgInfo) dataList.get(dataList.size() - 1)).getMessageID();
        ManagerRegistry.findManager(GameDataService.class).requestBookingMsgList(messageId, new BookingMsgLoadMoreCallback(this, this, messageId));
    }
}
