/*
 * Shows one game task's detail and its participant records, with a bottom action button whose
 * label and enabled state follow the task status. When the view first loads lazily, the fragment
 * reads its arguments, requests the task detail, and handles the reply under code 411. That reply
 * fills the list with the detail row followed by the user rows, sets the button, and asks for the
 * game's basic info, which arrives under code 301 and is handed to the detail adapter. A button
 * click sends a state request whose reply (412) either flips the button label or opens the upload
 * screen, and a 413 reply re-requests the detail. The button's current text doubles as the
 * client-side step marker, and `taskDetailInfo` holds the status that clicks are checked against.
 */
package com.fenrelor.syb.client.scorecenter;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.fragment.SimpleMultiTypeListFragment;
import com.fenrelor.syb.model.GameDetailNewInfo;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.model.GameTaskDetailInfo;
import com.fenrelor.syb.model.GameTaskStateInfo;
import com.fenrelor.syb.model.TaskUserInfo;
import com.fenrelor.syb.util.NavigationUtil;
import com.fenrelor.syb.util.base.EventCenter;
import com.fenrelor.syb.widget.list.TTDataListView;

import java.util.LinkedHashMap;
import java.util.List;

import unnamed.BaseRecyclerAdapter;
import unnamed.GameTaskAdapter;
import unnamed.GameTaskPictureFragmentAuthListener;
import unnamed.GameTaskPictureFragmentClickListener;
import unnamed.GameDataService;
import unnamed.ManagerRegistry;
import unnamed.StatisticsUtil;
import unnamed.TaskRecordAdapter;
import unnamed.FailureEnvelope;
import unnamed.TextToolbarMenu;
import unnamed.UiUtils;
import unnamed.DialogFactory;
import unnamed.EmulatorUtils;
import unnamed.ListUtil;
import unnamed.ResourceUtil;
import unnamed.UserService;
import unnamed.ResponseEnvelope;

public class GameTaskPictureFragment extends SimpleMultiTypeListFragment<TextToolbarMenu> implements View.OnClickListener {
    /**
     * Latest detail from a 411 reply. It stays null until the first reply arrives, and its status
     * is also changed locally after a successful join.
     */
    GameTaskDetailInfo taskDetailInfo;
    /**
     * Detail-row adapter created in `getClassProvider`. `updateData` writes `showBadge` on it and
     * the 301 handler writes `gameInfo`, so the list must be built before either runs.
     */
    GameTaskAdapter detailItemProvider;
    private View contentView;
    private TextView actionButton;
    private int gameTaskDetailId;
    private boolean isMissionId;
    private String responseMessage;
    /**
     * Basic game info from the 301 reply. It is used only to label click statistics, with the game
     * id as the fallback when it is missing.
     */
    GameInfo gameInfo;

    public GameTaskPictureFragment() {
    }

    public static GameTaskPictureFragment newInstance() {
        GameTaskPictureFragment detailFragment = new GameTaskPictureFragment();
        Bundle bundle = new Bundle();
        detailFragment.setArguments(bundle);
        return detailFragment;
    }

    @Override
    protected TextToolbarMenu createToolBar(FragmentActivity acitivity) {
        return new TextToolbarMenu(acitivity);
    }

    @Override
    protected void configTitleBar(TextToolbarMenu titleBar) {
        titleBar.setTitle("游戏任务");
        titleBar.setNavigationClickListener(new GameTaskPictureFragmentClickListener(this));
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        TextView emptyView = new TextView(getContext());
        Drawable drawable = getActivity().getResources().getDrawable(R.drawable.zwsj);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        emptyView.setCompoundDrawables(null, drawable, null, null);
        emptyView.setText("暂无游戏任务详情");
        emptyView.setTextColor(ResourceUtil.getColor(R.color.app_text_secondary));
        emptyView.setTextSize(15);
        emptyView.setCompoundDrawablePadding(UiUtils.densityScale(getActivity(), 17));
        emptyView.setGravity(Gravity.CENTER);
        setEmptyView(emptyView, false);
        // `newInstance` supplies an empty bundle, so unless the caller adds these keys they read
        // as false and 0, the `Bundle` defaults.
        isMissionId = getArguments().getBoolean("extra_game_task_is_missionid");
        gameTaskDetailId = getArguments().getInt("extra_game_task_detail_id");
        // Shows the refresh indicator, then fires the detail request that will fill the list.
        startRefresh();
        requestData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void requestData() {
        // Passes both the id and the flag that says how to read it. The handler for code 411 below
        // expects this reply as a `GameTaskDetailInfo`.
        ManagerRegistry.findManager(GameDataService.class).requestGameTaskDetail(gameTaskDetailId,isMissionId);
    }

    @Override
    public void onRequestSuccessOnUI(ResponseEnvelope response, int requestCode) {
        super.onRequestSuccessOnUI(response, requestCode);
        switch (requestCode) {
            // Game basic info is applied only once the detail adapter exists. The row is then
            // redrawn with the new info.
            case 301:
                GameDetailNewInfo detail = (GameDetailNewInfo) response.data;
                if(detailItemProvider != null) {
                    gameInfo = detail.getGameBasicInfo();
                    detailItemProvider.gameInfo = detail.getGameBasicInfo();
                    onDataChanged();
                }
                break;
            // The full task detail replaces the list and sets the action button.
            case 411:
                GameTaskDetailInfo detailInfo = (GameTaskDetailInfo) response.data;
                updateData(detailInfo);
                break;
            // Reply to the state request sent from `onClick`.
            case 412:
                GameTaskStateInfo stateInfo = (GameTaskStateInfo) response.data;
                // A code of -1 only shows the server message. The button and status are left
                // unchanged.
                if (stateInfo.getCode() == -1) {//code -1 表示失败
                    UiUtils.showToast(stateInfo.getMessage());
                } else {
                    // On an emulator, a non-cancelable dialog is shown and nothing else happens,
                    // so the task does not advance.
                    if (EmulatorUtils.isEmulator(getContext())) {
                        DialogFactory.createSimpleDialog(getActivity(), "操作异常", "请勿使用模拟器")
                                .setNegativeButton(null, null)
                                .setCancelable(false)
                                .setMessage(Gravity.CENTER)
                                .getDialogFragment();
                        return;
                    }

                    // Kept so it can be passed to the upload screen on a later click.
                    responseMessage = stateInfo.getMessage();
                    // The button text acts as the step marker here. Joining flips the label and
                    // sets the local status to 2, so the next click sends status 2 without
                    // reloading the detail.
                    if(actionButton.getText().toString().equals("参加活动")){
                        UiUtils.showToast("成功参加活动");
                        actionButton.setText("上传图片");
                        taskDetailInfo.setStatus(2); // 改成可上传状态
                        return;
                    }
                    // Uploading needs at least one child entry. When there is one, the child list,
                    // this message and the mission id are passed to the upload screen; otherwise
                    // only a toast is shown.
                    if(actionButton.getText().toString().equals("上传图片")){
                        if(!ListUtil.isEmpty(taskDetailInfo.getChildLists())) {
                            if (taskDetailInfo != null) {
                                NavigationUtil.getInstance().toGameTaskUploadFragment(getContext(), taskDetailInfo.getChildLists(), responseMessage, taskDetailInfo.getMissionId());
                            }
                        }else{
                            UiUtils.showToast("没体验过游戏，无法上传图片哦");
                        }
                        return;
                    }
                }
                break;
            case 413://游戏任务详情按钮操作
                GameTaskStateInfo actionStateInfo = (GameTaskStateInfo) response.data;

                // Code 1 locks the button as pending review. Either way the detail is reloaded, so
                // `updateBtnTask` then sets the button from the server's status.
                if (actionStateInfo.getCode() == 1) {//提交成功，状态更新为待审核
                    actionButton.setText("待审核");
                    actionButton.setTextColor(getContext().getResources().getColor(R.color.app_text_quaternary));
                    actionButton.setBackground(getContext().getResources().getDrawable(R.drawable.rect_grey_d3_corner_2dp));
                    actionButton.setEnabled(false);
                }
                requestData();
                break;

        }
    }

    /**
     * 更新游戏任务详情信息
     */
    private void updateData(GameTaskDetailInfo detailInfo) {
        // Replaces the rows rather than appending, so a pull-to-refresh shows no duplicates. The
        // detail row always comes first.
        taskDetailInfo = detailInfo;
        getDataList().clear();
        getDataList().add(taskDetailInfo);
        // Example: with three user records the list holds four rows, the first user row is flagged
        // as first, and the detail adapter hides its badge. With no records the badge is shown
        // instead.
        if(!ListUtil.isEmpty(detailInfo.getUserLists())){
            detailInfo.getUserLists().get(0).setFirst(true);
            getDataList().addAll(detailInfo.getUserLists());
            detailItemProvider.showBadge = false;
        }else{
            detailItemProvider.showBadge = true;
        }
        // The content area stays hidden from `onViewCreated` until the first detail arrives.
        contentView.setVisibility(View.VISIBLE);
        onDataChanged();
        updateBtnTask(taskDetailInfo);
    }

    /**
     * 更新底部button 按钮
     */
    private void updateBtnTask(GameTaskDetailInfo entity) {
        // Status 0 shows a toast and closes the host activity. It also skips the game-info request
        // below.
        if (entity.getStatus() == 0) {//下架
            UiUtils.showToast("任务已下架");
            getActivity().finish();
        } else {
            // Without auth info, only status 5 gets a disabled button. Every other status shows
            // the enabled join label, so a click leads to the login screen from `onClick`.
            if(ManagerRegistry.findManager(UserService.class).getAuthInfo() == null){
                if (entity.getStatus() == 5) {
                    actionButton.setText("活动结束");
                    actionButton.setEnabled(false);
                    actionButton.setTextColor(getContext().getResources().getColor(R.color.app_text_quaternary));
                    actionButton.setBackground(getContext().getResources().getDrawable(R.drawable.rect_grey_d3_corner_2dp));
                } else {
                    actionButton.setText("参加活动");
                    actionButton.setEnabled(true);
                    actionButton.setTextColor(getContext().getResources().getColor(R.color.app_text_primary));
                    actionButton.setBackground(getContext().getResources().getDrawable(R.drawable.btn_red_gradient_corner_2dp));
                }
            }else {
                // Signed in, statuses 1 to 5 each map to a label. Any other value leaves the
                // button as it was.
                if (entity.getStatus() == 1) {//未参与
                    actionButton.setText("参加活动");
                    actionButton.setEnabled(true);
                    actionButton.setTextColor(getContext().getResources().getColor(R.color.app_text_primary));
                    actionButton.setBackground(getContext().getResources().getDrawable(R.drawable.btn_red_gradient_corner_2dp));
                } else if (entity.getStatus() == 2) {//未上传
                    actionButton.setText("上传图片");
                    actionButton.setEnabled(true);
                    actionButton.setTextColor(getContext().getResources().getColor(R.color.app_text_primary));
                    actionButton.setBackground(getContext().getResources().getDrawable(R.drawable.btn_red_gradient_corner_2dp));
                } else if (entity.getStatus() == 3) {//待审核
                    actionButton.setText("待审核");
                    actionButton.setEnabled(false);
                    actionButton.setTextColor(getContext().getResources().getColor(R.color.app_text_quaternary));
                    actionButton.setBackground(getContext().getResources().getDrawable(R.drawable.rect_grey_d3_corner_2dp));
                } else if (entity.getStatus() == 4) {//已完成
                    actionButton.setText("已完成");
                    actionButton.setEnabled(false);
                    actionButton.setTextColor(getContext().getResources().getColor(R.color.app_text_quaternary));
                    actionButton.setBackground(getContext().getResources().getDrawable(R.drawable.rect_grey_d3_corner_2dp));
                } else if (entity.getStatus() == 5) {//已结束
                    actionButton.setText("活动结束");
                    actionButton.setEnabled(false);
                    actionButton.setTextColor(getContext().getResources().getColor(R.color.app_text_quaternary));
                    actionButton.setBackground(getContext().getResources().getDrawable(R.drawable.rect_grey_d3_corner_2dp));
                }
            }


            // Picks the game id: with `isMissionId` true and a game id of 57 this requests info
            // for 57; otherwise the argument id is reused as the game id. The reply is handled
            // under code 301.
            ManagerRegistry.findManager(GameDataService.class).requestGameDetail(isMissionId?entity.getGameId():gameTaskDetailId,"");
        }
    }

    @Override
    public void onRequestFailureOnUI(FailureEnvelope failureResp, int requestCode) {
        super.onRequestFailureOnUI(failureResp, requestCode);
        switch (requestCode) {
            // Only code 404 shows a retry toast. Other failures fall through to the base class
            // alone.
            case 404:
                UiUtils.showToast("加载失败，请重试");
                break;

        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_new_game_task_detail;
    }

    @Override
    protected TTDataListView obtainTTDataList(View rootView) {
        return (TTDataListView) rootView.findViewById(R.id.recycler_view);
    }

    @Override
    public void onListRefresh(List dataList) {
        // Pull-to-refresh reloads the detail, which rebuilds the list and the button.
        requestData();
    }

    @Override
    protected boolean needLazyLoad() {
        // Lazy loading is what routes the first setup through `onCreateViewLazy`.
        return true;
    }

    @Override
    protected void onVisibleNotFirst() {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Hidden until `updateData` reveals it, so no empty content flashes before data arrives.
        contentView = view.findViewById(R.id.ll_task_content);
        contentView.setVisibility(View.GONE);
        actionButton = (TextView) view.findViewById(R.id.button_task_action);
        actionButton.setOnClickListener(this);
        // Registers a handler bound to this fragment, with the activity as its source.
        EventCenter.addHandlerWithSource(getActivity(),new GameTaskPictureFragmentAuthListener(this));

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_task_action:
                // Statuses 3, 4 and 5 are ignored, matching the disabled button `updateBtnTask`
                // sets for them.
                if (taskDetailInfo.getStatus()==3||taskDetailInfo.getStatus()==4||taskDetailInfo.getStatus()==5) {//待审核、已完成、活动结束 不可点击
                    return;
                }

                // Without auth info, the click opens login and sends no request.
                if (ManagerRegistry.findManager(UserService.class).getAuthInfo() == null) {//未登陆
                    NavigationUtil.getInstance().toLogin(getContext(),true);
                    break;
                }
                if (taskDetailInfo.getStatus() == 1) {//现在参与
                    // The statistics label is the game name once the 301 info has arrived, or the
                    // numeric game id as text before that.
                    StatisticsUtil.onEvent("task_detail_action_click", gameInfo!=null?gameInfo.getGameName():String.valueOf(taskDetailInfo.getGameId()));
                } else if (taskDetailInfo.getStatus() == 2) {//现在传照片
                    StatisticsUtil.onEvent("task_detail_upload_click", gameInfo!=null?gameInfo.getGameName():String.valueOf(taskDetailInfo.getGameId()));
                }
                // Sends the mission id with the current status. The reply is handled under code
                // 412.
                ManagerRegistry.findManager(GameDataService.class).requestGameTaskState(taskDetailInfo.getMissionId(), taskDetailInfo.getStatus());
                break;
        }
    }

    @NonNull
    @Override
    protected LinkedHashMap<Class, BaseRecyclerAdapter> getClassProvider() {
        // Maps each row class to its adapter, so `GameTaskDetailInfo` rows and `TaskUserInfo` rows
        // draw differently.
        LinkedHashMap<Class, BaseRecyclerAdapter> providers = new LinkedHashMap<>();
        detailItemProvider = new GameTaskAdapter(getActivity());
        TaskRecordAdapter taskRecordProvider = new TaskRecordAdapter(getActivity());
        providers.put(GameTaskDetailInfo.class, detailItemProvider);
        providers.put(TaskUserInfo.class, taskRecordProvider);
        return providers;
    }

    @Override
    protected FrameLayout.LayoutParams generateDefaultParams() {
        // Wrap-content params for the base class, centered horizontally and placed 80 units
        // (scaled by screen density) from the top.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = UiUtils.densityScale(getContext(),80);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        return layoutParams;
    }
}
