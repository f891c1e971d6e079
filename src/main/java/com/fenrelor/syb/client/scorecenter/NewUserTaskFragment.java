/*
 * Shows the new-user score task list and records when that list comes back empty. On its first
 * lazy creation it sets the empty-state text, starts the refresh indicator, requests the tasks and
 * adds two event handlers with the activity as source. A success of type 402 replaces the list
 * contents. An empty result stores "1" under the user's ID in "CommonInfoPref", which
 * ScoreCenterActivity reads to decide whether to build this tab at all. A success of type 407 is
 * passed on to IScoreTaskStateEvent clients instead of being shown.
 */
package com.fenrelor.syb.client.scorecenter;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.fragment.SimpleMultiTypeListFragment;
import com.fenrelor.syb.manager.event.IScoreTaskStateEvent;
import com.fenrelor.syb.model.AuthInfo;
import com.fenrelor.syb.model.ScoreTaskCashInfo;
import com.fenrelor.syb.model.ScoreTaskInfo;
import com.fenrelor.syb.util.base.EventCenter;
import com.fenrelor.syb.widget.list.TTDataListView;

import java.util.LinkedHashMap;
import java.util.List;

import unnamed.ScoreTaskAdapter2;
import unnamed.ScoreTaskActionListener;
import unnamed.NewUserTaskFragmentScoreRefreshListener;
import unnamed.NewUserTaskFragmentAuthListener;
import unnamed.NewUserTaskFragmentTaskClickListener;
import unnamed.FailureEnvelope;
import unnamed.ResponseEnvelope;
import unnamed.ManagerRegistry;
import unnamed.UserService;
import unnamed.ListUtil;
import unnamed.ResourceUtil;
import unnamed.UiUtils;
import unnamed.BaseRecyclerAdapter;

public class NewUserTaskFragment extends SimpleMultiTypeListFragment {
    /**
     * When true, the next onResume clears it and requests the task list once more.
     */
    public boolean reloadOnResume = false;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (reloadOnResume) {
            // Cleared before the request so one true value gives exactly one reload, however often
            // the fragment resumes afterwards.
            reloadOnResume = false;
            requestData();
        }
    }

    /**
     * Built at field initialisation with this fragment and handed to the row adapter in
     * getClassProvider, so every task row reports clicks to the same listener.
     */
    ScoreTaskActionListener itemListener = new NewUserTaskFragmentTaskClickListener(this);

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // The empty view is set before data arrives, so an empty response shows this text rather
        // than a blank list.
        setEmptyView("新手任务已做完");
        startRefresh();
        requestData();
        initEvent();
    }

    public void requestData() {
        // This one request serves the first load, pull-to-refresh and the reload flag checked in
        // onResume.
        ManagerRegistry.getManager(UserService.class).requestScoreTaskInfo(2);
    }


    private void initEvent() {
        // Called only from onCreateViewLazy; each call adds another pair of handlers, so the
        // fragment relies on that hook running once per view.
        EventCenter.addHandlerWithSource(getActivity(), new NewUserTaskFragmentScoreRefreshListener(this));
        EventCenter.addHandlerWithSource(getActivity(), new NewUserTaskFragmentAuthListener(this));
    }


    @Override
    public void onRequestSuccessOnUI(ResponseEnvelope successEnvelope, int requestType) {
        super.onRequestSuccessOnUI(successEnvelope, requestType);
        switch (requestType) {
            case 402:
                List<ScoreTaskInfo> newUserTaskList = (List<ScoreTaskInfo>) successEnvelope.data;
                // A null payload leaves the list and the completion marker unchanged, unlike an
                // empty list, which clears the rows and writes the marker.
                if (newUserTaskList == null) {
                    // No payload: the previous list stays on screen.
                    break;
                }
                try {
                    // Any exception while applying the list is logged.
                    updateData(newUserTaskList);
                } catch (Exception e) {
                    Log.e("NewUserTaskFragment", "updateData failed", e);
                }
                break;
            case 407:
                // The payload is cast to ScoreTaskCashInfo and delivered through
                // onScoreTaskStateChange; this fragment's own list is not touched.
                EventCenter.notifyClients(IScoreTaskStateEvent.class, "onScoreTaskStateChange", (ScoreTaskCashInfo) successEnvelope.data);
                break;
            default:
                break;
        }

    }

    private void updateData(List<ScoreTaskInfo> infoList) {
        // Clears and then refills, so a repeated response replaces the rows instead of duplicating
        // them; onDataChanged must follow the change for the list to redraw.
        getDataList().clear();
        getDataList().addAll(infoList);
        onDataChanged();

        // 新手任务列表为空时，记录当前用户已完成新手任务
        if (ListUtil.isEmpty(infoList)) {

            // Example: an empty list for a logged-in user stores "1" under that user's ID;
            // ScoreCenterActivity then parses 1, which is not 0, and skips this tab. Without auth
            // info nothing is stored.
            AuthInfo authInfo = ManagerRegistry.getManager(UserService.class).getAuthInfo();
            if (authInfo != null) {
                ResourceUtil.open("CommonInfoPref").putValue(authInfo.getUserID(), "1");
            }

        }
    }

    /**
     * 请求失败后的处理
     */
    @Override
    public void onRequestFailureOnUI(FailureEnvelope failureEnvelope, int requestType) {
        super.onRequestFailureOnUI(failureEnvelope, requestType);
        switch (requestType) {
            // Both request types show the same retry toast; the list keeps whatever it showed
            // before.
            case 402:
                getContext();
                UiUtils.showToast("加载失败，请重试");
                break;
            case 407:
                getContext();
                UiUtils.showToast("加载失败，请重试");
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_score_list;
    }

    @Override
    protected TTDataListView obtainTTDataList(View inflateView) {
        return (TTDataListView) inflateView.findViewById(R.id.tt_list_view);
    }

    @Override
    public void onListRefresh(List dataList) {
        requestData();
    }

    @NonNull
    @Override
    protected LinkedHashMap<Class, BaseRecyclerAdapter> getClassProvider() {
        // Only ScoreTaskInfo is mapped to an adapter, so every item placed in the data list must
        // be of that class.
        LinkedHashMap<Class, BaseRecyclerAdapter> mapper = new LinkedHashMap<Class, BaseRecyclerAdapter>();
        ScoreTaskAdapter2 delegate = new ScoreTaskAdapter2(getActivity());
        delegate.actionListener = itemListener;
        mapper.put(ScoreTaskInfo.class, delegate);
        return mapper;
    }

    @Override
    protected FrameLayout.LayoutParams generateDefaultParams() {
        FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Places the list's default content 80 density-scaled units below the top, centred
        // horizontally.
        p.topMargin = UiUtils.densityScale(getContext(), 80f);
        p.gravity = Gravity.CENTER_HORIZONTAL;
        return p;
    }

    @Override
    protected boolean needLazyLoad() {
        return true;
    }

    @Override
    protected void onVisibleNotFirst() {

    }

}
