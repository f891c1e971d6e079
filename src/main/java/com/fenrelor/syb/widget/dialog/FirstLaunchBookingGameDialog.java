/*
 * Shows a launch-time dialog for a game that can be booked: its icon, its name, and a line that
 * combines the total like count with the formatted booking date. onStart stretches the window to
 * the full screen size. onCreateView wires the views and then calls bindData, which fills them
 * only once both the game data and the views exist. Taps on the icon or the detail button open
 * that game's page, and the all-games button opens the game list; each of these, and the close
 * button, then dismisses the dialog.
 */
package com.fenrelor.syb.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.R;
import com.fenrelor.syb.model.GameDetailInfo;
import com.fenrelor.syb.util.NavigationUtil;
import com.fenrelor.syb.widget.roundview.RoundTextView;

import unnamed.DateUtil;
import unnamed.ImageLoader;
import unnamed.ManagerRegistry;
import unnamed.StatisticsUtil;

/**
 * 启动期弹窗-预约游戏
 */

public class FirstLaunchBookingGameDialog extends BaseDialogFragment implements View.OnClickListener{
    /**
     * Game whose details are shown. bindData and onClick both check it for null before reading it,
     * so leaving it unset keeps the views empty and turns detail taps into plain dismissals.
     */
    public GameDetailInfo gameDetail;
    
    private ImageView closeButton;
    private SimpleDraweeView gameIcon;
    private TextView gameNameView;
    private TextView bookingInfoView;
    private Button detailButton;
    private RoundTextView allGamesButton;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies FirstLaunchDialogStyle in STYLE_NORMAL mode here, before the dialog is built,
        // because a style set after the Dialog exists has no effect.
        setStyle(STYLE_NORMAL, R.style.FirstLaunchDialogStyle);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reads the default display's pixel size and gives it to the window, so on a 1080×1920
        // screen the dialog window becomes 1080×1920. getDialog() can be null when the fragment is
        // not shown as a dialog, hence the check.
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(dm.widthPixels, dm.heightPixels);
        }
    }

    /**
     * Fills the icon, name and booking line from gameDetail. Calling it before onCreateView does
     * nothing, because gameIcon is still null then. The other views are assigned in the same
     * method, so checking the icon alone covers them.
     */
    public final void bindData() {
        if(gameDetail != null && gameIcon != null) {
            ImageLoader imageLoader = ManagerRegistry.findManager(ImageLoader.class);
            imageLoader.loadGameIcon(getActivity(), gameDetail.getGameBasicInfo().getIconUrl(), gameIcon);
            gameNameView.setText(gameDetail.getGameBasicInfo().getGameName());

            // The booking time is turned into a long before DateUtil formats it. The format string
            // receives the total like count first and the date second.
            long bookingTime = Long.valueOf(gameDetail.getBookingGameInfo().getBookingTime());
            bookingInfoView.setText(getString(R.string.booking_info_first_launch_dialog,gameDetail.getBookingGameInfo().getTotalLike(),DateUtil.formatDate(bookingTime)));
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The back key and touches outside the dialog both cancel it.
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
        View view = inflater.inflate(R.layout.dialog_first_launch_booking_game, container, false);
        closeButton = (ImageView) view.findViewById(R.id.image_close_dialog);
        closeButton.setOnClickListener(this);
        gameIcon = (SimpleDraweeView) view.findViewById(R.id.item_game_icon);
        gameIcon.setOnClickListener(this);
        gameNameView = (TextView) view.findViewById(R.id.item_game_name);
        bookingInfoView = (TextView) view.findViewById(R.id.game_booking_info);
        detailButton = (Button) view.findViewById(R.id.btn_booking_game_detail);
        detailButton.setOnClickListener(this);
        allGamesButton = (RoundTextView) view.findViewById(R.id.btn_booking_game_all);
        allGamesButton.setOnClickListener(this);

        // Runs after every view has been looked up, so bindData sees non-null views.
        bindData();

        return view;
    }

    @Override
    public void onClick(View v) {
        // Close, detail and icon taps all fall through to the dismiss below; detail and icon open
        // the game only when its data is there. Any other id returns without dismissing.
        switch (v.getId()){
            case R.id.image_close_dialog:
                break;
            case R.id.btn_booking_game_detail:
            case R.id.item_game_icon:
                if(gameDetail != null && gameDetail.getGameBasicInfo() != null) {
                    StatisticsUtil.onEventWithParam("event_channel_booking_game", "gameId=" + gameDetail.getGameBasicInfo().getGameId());
                    NavigationUtil.getInstance().toNewGameDetail(getActivity(),Integer.valueOf(gameDetail.getGameBasicInfo().getGameId()),gameDetail.getGameBasicInfo().isAttentionGameType());
                }
                break;
            // Records the statistic with no parameter and opens the full game list, then reaches
            // the dismiss below.
            case R.id.btn_booking_game_all:
                StatisticsUtil.onEvent("event_channel_to_bookgame_all");
                NavigationUtil.getInstance().toNewGameList(getActivity());
                break;
            default:
                return;
        }
        // Dismisses only a dialog that exists and is still showing.
        if (null != getDialog() && getDialog().isShowing()) {
            getDialog().dismiss();
        }
    }
}
