/*
 * Lists the user's scored game tasks. After the activity is created, the fragment sets up an empty
 * view, shows the refresh indicator and asks `UserService` for the tasks. A successful reply under
 * code 405 replaces all rows with `ScoreTaskInfo` items drawn by `ScoreTaskAdapter`, and a 405
 * failure shows a retry toast. Pull-to-refresh repeats the same request.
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
import com.fenrelor.syb.model.ScoreTaskInfo;
import com.fenrelor.syb.widget.list.TTDataListView;

import java.util.LinkedHashMap;
import java.util.List;

import unnamed.BaseRecyclerAdapter;
import unnamed.ManagerRegistry;
import unnamed.ResourceUtil;
import unnamed.ScoreTaskAdapter;
import unnamed.FailureEnvelope;
import unnamed.UiUtils;
import unnamed.UserService;
import unnamed.ResponseEnvelope;

/**
 * 游戏任务列表
 */
public class GameTaskScoredFragment extends SimpleMultiTypeListFragment {


    public GameTaskScoredFragment() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public static GameTaskScoredFragment newInstance() {
        GameTaskScoredFragment scoredList = new GameTaskScoredFragment();
        Bundle bundle = new Bundle();
        scoredList.setArguments(bundle);
        return scoredList;
    }




    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The empty view is shown by the base list when no rows are present, for example after a
        // reply with an empty list.
        TextView emptyView = new TextView(getContext());
        Drawable drawable = getActivity().getResources().getDrawable(R.drawable.zwsj);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        emptyView.setCompoundDrawables(null,drawable,null,null);
        emptyView.setText("暂无游戏任务");
        emptyView.setTextColor(ResourceUtil.getColor(R.color.app_text_secondary));
        emptyView.setTextSize(15);
        emptyView.setCompoundDrawablePadding(UiUtils.densityScale(getActivity(),17));
        emptyView.setGravity(Gravity.CENTER);
        setEmptyView(emptyView, false);
        startRefresh();
        requestData();

    }

    public void requestData() {
        // The reply is handled under request code 405 in the success and failure callbacks below.
        ManagerRegistry.findManager(UserService.class).requestScoredTaskInfo();
    }

    @Override
    public void onRequestSuccessOnUI(ResponseEnvelope response, int requestCode) {
        super.onRequestSuccessOnUI(response, requestCode);
        switch (requestCode) {
            case 405:
                // A reply that is not a `List` gets the same toast as a failed load, and the rows
                // are left untouched.
                if (!(response.data instanceof List)) {
                    UiUtils.showToast("加载失败，请重试");
                    break;
                }
                List<ScoreTaskInfo> list = (List<ScoreTaskInfo>)response.data;
                // Any exception thrown while replacing the rows is caught and dropped, so no toast
                // is shown for it.
                try {
                    updateData(list);
                } catch (Exception e) {
                }
                break;
        }
    }

    /**
     * 更新游戏任务列表数据
     */
    private void updateData(List<ScoreTaskInfo> entity) {
        // Clearing first makes each reply a full replacement, never an append.
        getDataList().clear();
        getDataList().addAll(entity);
        onDataChanged();
    }

    @Override
    public void onRequestFailureOnUI(FailureEnvelope failureResp, int requestCode) {
        super.onRequestFailureOnUI(failureResp, requestCode);
        switch (requestCode) {
            case 405:
                UiUtils.showToast("加载失败，请重试");
                break;

        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_fragment_game_center;
    }

    @Override
    protected TTDataListView obtainTTDataList(View rootView) {
        return (TTDataListView) rootView.findViewById(R.id.game_center_list);
    }

    @Override
    public void onListRefresh(List dataList) {
        requestData();
    }

    @NonNull
    @Override
    protected LinkedHashMap<Class, BaseRecyclerAdapter> getClassProvider() {
        LinkedHashMap<Class, BaseRecyclerAdapter> providers = new LinkedHashMap<>();

        providers.put(ScoreTaskInfo.class, new ScoreTaskAdapter(getActivity()));

        return providers;
    }

    @Override
    protected FrameLayout.LayoutParams generateDefaultParams() {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // Centers the params handed to the base class on both axes.
        layoutParams.gravity = Gravity.CENTER;
        return layoutParams;
    }

}
