/*
 * Lets the user attach up to three pictures to a game task and starts their upload in a background
 * service. The arguments supply the message, the mission id and the child accounts. The list shows
 * an account chooser row only when accounts exist, followed by an image-picker step. Tapping the
 * toolbar item calls `publish` only when images are present and no upload is running. `publish`
 * checks the network and guest state, registers the notification manager and starts
 * `UploadImageService` with all the extras. `isPublishing` blocks repeat submits until a failure
 * resets it, while a 413 success closes the screen.
 */
package com.fenrelor.syb.client.scorecenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.fragment.SimpleMultiTypeListFragment;
import com.fenrelor.syb.client.trade.service.UploadImageService;
import com.fenrelor.syb.model.ChildAccountInfoList;
import com.fenrelor.syb.model.GameTaskChildAccountInfo;
import com.fenrelor.syb.model.TradeInfo;
import com.fenrelor.syb.widget.list.TTDataListView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import unnamed.BaseRecyclerAdapter;
import unnamed.ChildAccountAdapter;
import unnamed.EmptyToolbarMenu;
import unnamed.GameTaskUploadFragmentPickerListener;
import unnamed.ImageLoadHelper;
import unnamed.ImagePickCallback;
import unnamed.ImagePickerAdapter;
import unnamed.ManagerRegistry;
import unnamed.MenuItem;
import unnamed.ConfigService;
import unnamed.PhotoPicker;
import unnamed.PickedPhoto;
import unnamed.ResourceUtil;
import unnamed.ListUtil;
import unnamed.ScreenAdapter;
import unnamed.StatisticsUtil;
import unnamed.FailureEnvelope;
import unnamed.TradeNotificationManager;
import unnamed.UiUtils;
import unnamed.UserService;
import unnamed.ResponseEnvelope;

public class GameTaskUploadFragment extends SimpleMultiTypeListFragment<EmptyToolbarMenu> {

    /**
     * Image-step adapter created in `getClassProvider`. Its `imageUrls` holds the compressed paths
     * picked so far and is what gets uploaded.
     */
    public ImagePickerAdapter imageStepProvider;
    ChildAccountAdapter childAccountProvider;
    private String message;
    private int missionId;
    /**
     * Built eagerly so `onCreate` can fill it from the arguments before the view exists.
     */
    ChildAccountInfoList accountInfoList = new ChildAccountInfoList();
    /**
     * 正在提交图片发送。true表示此时用户再点击上传没有反应
     */
    private boolean isPublishing = false;
    private List<GameTaskChildAccountInfo> childAccounts;

    /**
     * Picker callback handed to the image-step adapter, bound to this fragment.
     */
    ImagePickCallback imageActionListener = new GameTaskUploadFragmentPickerListener(this);

    public GameTaskUploadFragment() {
    }

    @Override
    protected EmptyToolbarMenu createToolBar(FragmentActivity acitivity) {
        return new EmptyToolbarMenu(acitivity);
    }

    @Override
    protected void configTitleBar(EmptyToolbarMenu titleBar) {
        super.configTitleBar(titleBar);

        titleBar.showItemTitle(" 上传 ");
        // The upload item starts in the disabled color and switches to enabled after a picker
        // result.
        titleBar.setItemTextColor(getResources().getColor(R.color.menu_text_disabled));
        titleBar.setMenuGravity(Gravity.CENTER);
    }

    @Override
    public void onMenuItemClick(int defIndex, MenuItem menuItem, View view) {
        // Ignored while an upload is running or before any image is picked. Setting the flag first
        // blocks double taps.
        if (!isPublishing && !ListUtil.isEmpty(imageStepProvider.imageUrls)) {
            isPublishing = true;
            getToolbar().setItemTextColor(getResources().getColor(R.color.menu_text_disabled));
            publish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        message = bundle.getString("extra_game_task_message");
        // The mission id falls back to 0 when absent.
        missionId = bundle.getInt("extra_game_task_misson_id",0);
        // When the key is missing this is null, and `onViewCreated` then skips the account row.
        childAccounts = (ArrayList<GameTaskChildAccountInfo>) bundle.getSerializable("extra_game_task_child_list");
        accountInfoList.setAccountInfos(childAccounts);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The account row is added only for a non-empty account list. The image step is always
        // added after it, so the list has one or two rows.
        if(accountInfoList != null && !ListUtil.isEmpty(accountInfoList.getAccountInfos())){
            getDataList().add(accountInfoList);
        }
        getDataList().add(new TradeInfo.StepFillImage());
        onDataChanged();
    }

    public void publish() {

        // When the fragment is detached, nothing is sent.
        if (getContext() != null) {
            if (!ManagerRegistry.findManager(ConfigService.class).isNetworkConnected()) {
                UiUtils.showToast(ResourceUtil.getString(R.string.network_invalid));
                // Each early return clears `isPublishing` so the user can tap upload again.
                isPublishing = false;
                return;
            }
            if (ManagerRegistry.findManager(UserService.class).isGuest()) {
                UiUtils.showToast("请登录后再操作");
                isPublishing = false;
                return;
            }
            // Registered before the service starts and unregistered in `onDestroy`.
            TradeNotificationManager.register(getActivity());
            startImagePublish(getActivity(), imageStepProvider.imageUrls);
        }

    }

    /**
     * 开启图片发送任务
     */
    public void startImagePublish(Context activity, ArrayList<String> imageUrls) {
        Intent intent = new Intent(activity, UploadImageService.class);
        intent.putExtra("extra_game_task_message", message);
        intent.putExtra("extra_game_task_misson_id", missionId);
        // Passes whichever account the account adapter currently marks as selected.
        intent.putExtra("extra_game_task_select_account", childAccountProvider.selectedAccount);
        intent.putStringArrayListExtra("extra_game_task_pic_list", imageUrls);
        activity.startService(intent);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Pull-to-refresh is turned off, matching the empty `onListRefresh`.
        setRefreshEnable(false);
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
    }

    @NonNull
    @Override
    protected LinkedHashMap<Class, BaseRecyclerAdapter> getClassProvider() {
        LinkedHashMap<Class, BaseRecyclerAdapter> providers = new LinkedHashMap<>();
        childAccountProvider = new ChildAccountAdapter(getActivity());
        imageStepProvider = new ImagePickerAdapter(getActivity(), imageActionListener);
        providers.put(ChildAccountInfoList.class, childAccountProvider);
        providers.put(TradeInfo.StepFillImage.class, imageStepProvider);
        return providers;
    }


    // 配置并打开图片选择界面，num 为可选图片数量
    public void openAlbum(int num) {
        // Compressed images are selected, with `num` capping how many can be chosen in one pick.
        PhotoPicker.create(this)
                .openGallery()
                .enableOptions()
                .maxSelectNum(num)
                .enableCompress()
                .checkOriginal()
                .setMode(2)
                .showOriginalButton()
                .previewOriginal()
                .selectCompressed()
                .autoReturn(true)
                .setPath(ScreenAdapter.getPathManager().getDirectory("picture"))
                .enablePreview()
                .previewSelect()
                .start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // The upload item turns to the enabled color even when the result turns out to
                    // be empty.
                    getToolbar().setItemTextColor(getResources().getColor(R.color.menu_text_enabled));
                    List<PickedPhoto> images = PhotoPicker.obtainResult(data);
                    if(ListUtil.isEmpty(images)){
                        return;
                    }
                    ArrayList<String> selectImages = new ArrayList<>();
                    int index = 0;
                    for (PickedPhoto item : images) {
                        // Caps the total at three. With one image already held and five picked,
                        // the limit is 3 - 1 = 2, so the first two compressed paths are kept. The
                        // size is not updated until after the loop.
                        if (index < 3 - imageStepProvider.imageUrls.size()) {
                            selectImages.add(item.getCompressPath());
                        }else{
                            break;
                        }
                        index++;
                    }
                    imageStepProvider.imageUrls.addAll(selectImages);
                    // Redraws the image step so the new thumbnails appear.
                    getAdapter().notifyDataSetChanged();
                    break;
                default:
                    break;
            }

        } else if (resultCode == -123) {
            // Result code -123 calls `publish` directly, without the `isPublishing` check that
            // `onMenuItemClick` applies.
            publish();
        }

    }

    @Override
    public void onDestroy() {
        // Clears the image cache and unregisters what `publish` registered.
        ImageLoadHelper.clearCache(getContext());
        TradeNotificationManager.unregister(getActivity());
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page timing starts here and ends in `onPause` under the same `myTag`.
        StatisticsUtil.onPageStart(getActivity(), myTag);
    }

    @Override
    public void onPause() {
        super.onPause();
        StatisticsUtil.onPageEnd(getActivity(), myTag);
    }

    @Override
    public void onRequestSuccessOnUI(ResponseEnvelope response, int requestCode) {
        super.onRequestSuccessOnUI(response, requestCode);
        switch (requestCode) {
            case 413://游戏任务详情按钮操作
                // A 413 success closes the host activity.
                getActivity().finish();//上传完毕，退出页面
                break;

        }
    }

    @Override
    public void onRequestFailureOnUI(FailureEnvelope failureResp, int requestCode) {
        super.onRequestFailureOnUI(failureResp, requestCode);
        switch (requestCode) {
            case 413://游戏任务详情按钮操作
                UiUtils.showToast("上传图片失败，请重试");
                // After a failure the flag resets, so the upload item responds to taps again.
                isPublishing = false;
                break;

        }
    }
}
