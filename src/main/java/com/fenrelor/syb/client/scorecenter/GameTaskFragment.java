/*
 * Lists game score tasks in a pull-to-refresh list, like the daily tab but asking for task type 3
 * and reading the list from reply 404. The first load is lazy: onCreateViewLazy sets a text empty
 * view, starts the refresh indicator, requests data and subscribes refresh and auth handlers on
 * the host activity. Reply 408 is rebroadcast to IScoreTaskStateEvent clients. Rows are drawn by
 * ScoreTaskAdapter, which is given no action listener here.
 */
package com.fenrelor.syb.client.scorecenter;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.fragment.SimpleMultiTypeListFragment;
import com.fenrelor.syb.manager.event.IScoreTaskStateEvent;
import com.fenrelor.syb.model.ScoreTaskCashInfo;
import com.fenrelor.syb.model.ScoreTaskInfo;
import com.fenrelor.syb.util.base.EventCenter;
import com.fenrelor.syb.widget.list.TTDataListView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import unnamed.BaseRecyclerAdapter;
import unnamed.GameTaskFragmentAuthListener;
import unnamed.GameTaskFragmentScoreRefreshListener;
import unnamed.ManagerRegistry;
import unnamed.ResponseEnvelope;
import unnamed.ScoreTaskAdapter;
import unnamed.FailureEnvelope;
import unnamed.UiUtils;
import unnamed.UserService;

public class GameTaskFragment extends SimpleMultiTypeListFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Attaches an empty argument Bundle. CreditCenterActivity builds this tab with the plain
     * constructor instead.
     */
    public static GameTaskFragment newInstance() {
        GameTaskFragment scoreInfoFragment = new GameTaskFragment();
        Bundle bundle = new Bundle();
        scoreInfoFragment.setArguments(bundle);
        return scoreInfoFragment;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);

        // The empty view is text only, unlike the icon view on the daily tab.
        setEmptyView("游戏任务已做完");

        startRefresh();
        requestData();
        initEvent();
    }

    @Override
    public void onResume() {
        super.onResume();

    }


    private void initEvent() {
        // Both handlers use the host activity as source and receive this fragment to call back
        // into.
        EventCenter.addHandlerWithSource(getActivity(), new GameTaskFragmentScoreRefreshListener(this));
        EventCenter.addHandlerWithSource(getActivity(), new GameTaskFragmentAuthListener(this));
    }

    public void requestData() {
        UserService userHelper = ManagerRegistry.findManager(UserService.class);
        // Type 3 selects game tasks; the daily tab asks for type 1.
        userHelper.requestScoreTaskInfo(3);
    }

    @Override
    public void onRequestSuccessOnUI(ResponseEnvelope envelope, int taskId) {
        super.onRequestSuccessOnUI(envelope, taskId);
        switch (taskId) {
            case 404:
                List<ScoreTaskInfo> list = (List<ScoreTaskInfo>) envelope.data;
                try {
                    updateData(list);
                } catch (Exception e) {
                    // Unlike the daily tab there is no onDataChanged here, since a failed copy
                    // leaves the shown rows untouched.
                    UiUtils.showToast("加载失败，请重试");
                }
                break;
            case 408:
                ScoreTaskCashInfo scoreTaskCashInfo = (ScoreTaskCashInfo) envelope.data;
                // Sends the claim result to every IScoreTaskStateEvent client through their
                // onScoreTaskStateChange method.
                EventCenter.notifyClients(IScoreTaskStateEvent.class, "onScoreTaskStateChange", scoreTaskCashInfo);
                break;

        }
    }

    /**
     * Replaces the whole list, so a refresh never duplicates rows. A null list throws before
     * clear(), and the caller's catch keeps the current rows.
     */
    private void updateData(List<ScoreTaskInfo> list) {
        // Copying before clear() also keeps the rows if list is the same object as getDataList();
        // clearing first would empty both.
        List<ScoreTaskInfo> rows = new ArrayList<>(list);
        getDataList().clear();
        getDataList().addAll(rows);
        onDataChanged();
    }

    @Override
    public void onRequestFailureOnUI(FailureEnvelope failureEnvelope, int taskId) {
        super.onRequestFailureOnUI(failureEnvelope, taskId);
        switch (taskId) {
            // Only the list request shows a toast on failure; claim failures are left to the base
            // class.
            case 404:
                UiUtils.showToast("加载失败，请重试");
                break;
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_refresh_recycler_content;
    }

    @Override
    protected TTDataListView obtainTTDataList(View contentView) {
        return (TTDataListView) contentView.findViewById(R.id.data_list);
    }

    @Override
    public void onListRefresh(List list) {
        // Pull-to-refresh ignores the passed list and reloads everything from the server.
        requestData();
    }

    @Override
    protected @NonNull LinkedHashMap<Class, BaseRecyclerAdapter> getClassProvider() {
        LinkedHashMap<Class, BaseRecyclerAdapter> adapterMap = new LinkedHashMap<>();
        // No action listener is set on this adapter, unlike the daily tab's.
        adapterMap.put(ScoreTaskInfo.class, new ScoreTaskAdapter(getActivity()));
        return adapterMap;
    }

    @Override protected FrameLayout.LayoutParams generateDefaultParams() {
        FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        // The empty view sits 80 density-scaled units from the top and is centered only
        // horizontally, so it appears near the top rather than mid-screen.
        p.topMargin = UiUtils.densityScale(getContext(), 80);
        p.gravity = Gravity.CENTER_HORIZONTAL;
        return p;
    }

    @Override
    protected void onVisibleNotFirst() {

    }

    @Override
    protected boolean needLazyLoad() {
        return true;
    }
}
