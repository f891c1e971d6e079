/*
 * Shows the daily score tasks as a pull-to-refresh list of ScoreTaskInfo rows. The first load is
 * lazy: onCreateViewLazy installs an icon-and-text empty view, asks UserService for task list type
 * 1 and subscribes refresh and auth handlers on the host activity. Replies come back through
 * onRequestSuccessOnUI. Request 403 replaces the rows, and 407 is rebroadcast to
 * IScoreTaskStateEvent clients. Row actions go to a DailyTaskItemClickListener, and pendingRefresh
 * lets a reload wait until the next onResume.
 */
package com.fenrelor.syb.client.scorecenter;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.fragment.SimpleMultiTypeListFragment;
import com.fenrelor.syb.manager.event.IScoreTaskStateEvent;
import com.fenrelor.syb.model.ScoreTaskCashInfo;
import com.fenrelor.syb.model.ScoreTaskInfo;
import com.fenrelor.syb.util.base.EventCenter;
import com.fenrelor.syb.widget.list.TTDataListView;

import java.util.LinkedHashMap;
import java.util.List;

import unnamed.BaseRecyclerAdapter;
import unnamed.DailyTaskAuthListener;
import unnamed.DailyTaskItemClickListener;
import unnamed.ManagerRegistry;
import unnamed.ResourceUtil;
import unnamed.ResponseEnvelope;
import unnamed.ScoreTaskActionListener;
import unnamed.ScoreTaskAdapter2;
import unnamed.ScoreTaskRefreshListener;
import unnamed.ShareResultListener;
import unnamed.FailureEnvelope;
import unnamed.UiUtils;
import unnamed.UserService;

public class DailyTaskFragment extends SimpleMultiTypeListFragment {

    /**
     * When true, the next onResume clears it and requests the list once.
     */
    public boolean pendingRefresh = false;

    /**
     * Built with the fragment and handed to the adapter in getClassProvider, so every row reports
     * its actions to this one listener.
     */
    ScoreTaskActionListener itemListener = new DailyTaskItemClickListener(this);

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The share-result handler is registered with this fragment as source, unlike the
        // activity-scoped handlers in initEvent, and it is added again on every resume.
        EventCenter.addHandlerWithSource(this, new ShareResultListener(this));
        if (pendingRefresh) {
            pendingRefresh = false;
            requestData();
        }
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);

        TextView view = new TextView(getContext());
        Drawable d = getActivity().getResources().getDrawable(R.mipmap.ic_no_task);
        // setCompoundDrawables draws nothing without bounds, so the icon's intrinsic size is
        // applied first.
        d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        view.setCompoundDrawables(null, d, null, null);
        view.setText("暂无日常任务");
        view.setTextColor(ResourceUtil.getColor(R.color.txt_gray_color));
        view.setTextSize(15);
        // Turns the 17-unit gap into pixels for the current screen density.
        view.setCompoundDrawablePadding(UiUtils.densityScale(getActivity(), 17));
        view.setGravity(Gravity.CENTER);
        setEmptyView(view, false);

        requestData();
        startRefresh();
        initEvent();
    }

    public void requestData() {
        UserService userHelper = ManagerRegistry.findManager(UserService.class);
        // Type 1 selects the daily list; GameTaskFragment asks for type 3 through the same call.
        userHelper.requestScoreTaskInfo(1);
    }

    private void initEvent() {
        // Both handlers use the host activity as source and receive this fragment to call back
        // into.
        EventCenter.addHandlerWithSource(getActivity(), new ScoreTaskRefreshListener(this));
        EventCenter.addHandlerWithSource(getActivity(), new DailyTaskAuthListener(this));
    }
    @Override
    public void onRequestSuccessOnUI(ResponseEnvelope envelope, int taskId) {
        super.onRequestSuccessOnUI(envelope, taskId);
        switch (taskId) {
            case 403:
                List<ScoreTaskInfo> list = (List<ScoreTaskInfo>) envelope.data;
                try {
                    updateData(list);
                } catch (Exception e) {
                    // Refreshes the view so a list left empty by the failed update is drawn, and
                    // an empty list shows the empty view.
                    onDataChanged();
                    UiUtils.showToast("加载失败，请重试");
                }
                break;
            case 407:
                ScoreTaskCashInfo scoreTaskCashInfo = (ScoreTaskCashInfo) envelope.data;
                // Sends the cash info to every IScoreTaskStateEvent client by calling their
                // onScoreTaskStateChange method.
                EventCenter.notifyClients(IScoreTaskStateEvent.class, "onScoreTaskStateChange", scoreTaskCashInfo);
                break;

        }
    }

    /**
     * Replaces the whole list, so a refresh never duplicates rows. A null list throws after
     * clear(). The caller's catch absorbs it, refreshes the now empty list and shows a toast.
     */
    private void updateData(List<ScoreTaskInfo> list) {
        getDataList().clear();
        getDataList().addAll(list);
        onDataChanged();

    }

    @Override
    public void onRequestFailureOnUI(FailureEnvelope failureEnvelope, int taskId) {
        super.onRequestFailureOnUI(failureEnvelope, taskId);
        switch (taskId) {
            // Only the list request shows a toast on failure; failures for other ids are left to
            // the base class.
            case 403:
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
        ScoreTaskAdapter2 adapter  = new ScoreTaskAdapter2(getActivity());
        // Attaching the listener here is what makes row taps reach itemListener.
        adapter.actionListener = itemListener;
        // Maps row class to adapter, so only ScoreTaskInfo rows have a view type.
        adapterMap.put(ScoreTaskInfo.class, adapter);
        return adapterMap;
    }

    @Override protected FrameLayout.LayoutParams generateDefaultParams() {
        // Wraps the empty view and centers it both ways, matching the icon-over-text layout built
        // in onCreateViewLazy.
        FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        p.gravity = Gravity.CENTER;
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
