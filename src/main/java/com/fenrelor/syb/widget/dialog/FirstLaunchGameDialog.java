/*
 * Shows a launch-time dialog that recommends one game, with its icon, name, tag, size and
 * category. bindData fills those views from gameDetail and runs at the end of onCreateView. Icon
 * and detail taps open the H5 detail page for H5 games and the native detail page otherwise, each
 * tagged with sourceTag, and then dismiss. The download case either opens an H5 game or starts a
 * download and opens the detail page. The close button uses a separate listener, and the window
 * fills the whole screen.
 */
package com.fenrelor.syb.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.R;
import com.fenrelor.syb.model.GameDetailInfo;
import com.fenrelor.syb.util.NavigationUtil;
import com.fenrelor.syb.widget.roundview.RoundTextView;

import unnamed.DownloadHelper;
import unnamed.FirstLaunchGameCloseListener;
import unnamed.GameCardBinder;
import unnamed.H5GameService;
import unnamed.ManagerRegistry;
import unnamed.ResourceUtil;
import unnamed.StatisticsUtil;

/**
 * 启动期弹窗-游戏
 */

public class FirstLaunchGameDialog extends BaseDialogFragment implements View.OnClickListener{
    /**
     * Game to recommend. If it is left null, bindData does nothing and detail taps only dismiss.
     */
    public GameDetailInfo gameDetail;

    /**
     * 来源标记，传给详情页
     */
    private String sourceTag = "渠道弹窗-游戏推荐";

    private SimpleDraweeView gameIcon;
    private TextView gameNameView;
    private TextView sizeView;
    private TextView categoryView;
    private TextView tagView;
    private RoundTextView actionButton;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.FirstLaunchDialogStyle);
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(dm.widthPixels, dm.heightPixels);
        }
    }

    /**
     * Does nothing until both gameDetail and the views exist. GameCardBinder fills the icon, name
     * and tag; size and category are set here.
     */
    public final void bindData() {
        if(gameDetail != null && gameIcon != null) {
            GameCardBinder.bindGameBasic(getActivity(),gameDetail.getGameBasicInfo(),gameIcon,gameNameView,tagView);
            // A size of exactly "0" is shown as the literal H5. Any other value, say "35", goes
            // through the game_size string resource.
            if("0".equals(gameDetail.getGameBasicInfo().getGameSize())) {
                sizeView.setText("H5");
            }else{
                sizeView.setText(ResourceUtil.getString(R.string.game_size,gameDetail.getGameBasicInfo().getGameSize()));
            }
            categoryView.setText(gameDetail.getGameBasicInfo().getGameCategory());
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
        View view = inflater.inflate(R.layout.dialog_first_launch_game, container, false);

        // Close taps go to a separate listener rather than to onClick.
        view.findViewById(R.id.image_close_dialog).setOnClickListener(new FirstLaunchGameCloseListener(this));
        actionButton = (RoundTextView) view.findViewById(R.id.btn_dialog_game_detail);
        actionButton.setOnClickListener(this);
        gameIcon = (SimpleDraweeView) view.findViewById(R.id.item_game_icon);
        gameIcon.setOnClickListener(this);
        gameNameView = (TextView) view.findViewById(R.id.item_game_name);
        sizeView = (TextView) view.findViewById(R.id.item_game_size);
        categoryView = (TextView) view.findViewById(R.id.item_game_type);
        tagView = (TextView) view.findViewById(R.id.item_game_special_tag);

        bindData();
        return view;
    }

    /**
     * Shared dismiss step; it skips a missing or already hidden dialog.
     */
    private void dismissDialog(){
        if (null != getDialog() && getDialog().isShowing()) {
            getDialog().dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // Ids other than the three cases below do nothing.
        switch (v.getId()){
            case R.id.btn_dialog_game_detail:
            case R.id.item_game_icon:
                // Logs the detail event only when the game data is present.
                if(gameDetail != null && gameDetail.getGameBasicInfo() != null) {
                    StatisticsUtil.onEventWithParam("event_channel_to_game_detail", "gameId=" + gameDetail.getGameBasicInfo().getGameId());
                }
                // If gameDetail or its basic info is null, reading isH5Game throws. The exception
                // is printed and control goes on to the null-checked native path, which then only
                // dismisses.
                try {
                    if(gameDetail.getGameBasicInfo().isH5Game()){
                        NavigationUtil.getInstance().toH5Detail(getContext(),gameDetail.getGameBasicInfo().getGameId(),sourceTag);
                        dismissDialog();
                        // Leaves the switch so that the native detail page is not opened as well.
                        break;
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                if(gameDetail != null && gameDetail.getGameBasicInfo() != null) {
                    // Native detail page; the third argument is passed as null.
                    NavigationUtil.getInstance().toGameDetailInfo(getActivity(),gameDetail.getGameBasicInfo().getGameId(),null,sourceTag);
                }
                dismissDialog();
                break;
            case R.id.game_manage_btn_download:
                // H5 games open directly through H5GameService and the dialog stays open. Other
                // games log the event, start the download, open the detail page and dismiss.
                if(gameDetail.getGameBasicInfo().isH5Game()){
                    H5GameService h5GameService = ManagerRegistry.findManager(H5GameService.class);
                    h5GameService.openGame(getActivity(), gameDetail.getGameBasicInfo().getGameId(),
                            gameDetail.getGameBasicInfo().getGameBundleId());
                }else {
                    if (gameDetail != null && gameDetail.getGameBasicInfo() != null) {
                        StatisticsUtil.onEventWithParam("event_channel_game_download", "gameId=" + gameDetail.getGameBasicInfo().getGameId());
                    }
                    DownloadHelper.downloadGameDetailInfo(getActivity(), gameDetail);
                    NavigationUtil.getInstance().toGameDetailInfo(getActivity(),gameDetail.getGameBasicInfo().getGameId(),null,sourceTag);
                    dismissDialog();
                }
                break;
        }
    }
}
