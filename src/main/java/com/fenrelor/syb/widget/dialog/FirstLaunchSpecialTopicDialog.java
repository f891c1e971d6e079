/*
 * Shows a launch-time dialog for a special topic, with a large image, a name and an introduction
 * taken from topicInfo. topicInfo is written to the saved state and read back in onCreate, so it
 * survives fragment recreation. Tapping the image or the link button opens the topic detail page
 * and dismisses, but only when the topic id is non-zero. The close button just dismisses, and the
 * window fills the whole screen.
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
import com.fenrelor.syb.model.SpecialTopicInfo;
import com.fenrelor.syb.util.NavigationUtil;

import unnamed.ImageLoader;
import unnamed.ManagerRegistry;
import unnamed.StatisticsUtil;

/**
 * 启动期弹窗。专题弹窗
 */

public class FirstLaunchSpecialTopicDialog extends BaseDialogFragment implements View.OnClickListener{
    /**
     * Must be set before the view is created. It is kept in the saved state, so a recreated
     * dialog shows the same topic.
     */
    public SpecialTopicInfo topicInfo;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.FirstLaunchDialogStyle);
        // Only a recreated fragment has saved state; on first creation topicInfo keeps whatever
        // was assigned before showing.
        if (savedInstanceState != null) {
            topicInfo = savedInstanceState.getParcelable("topic_info");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under the same key that onCreate reads.
        outState.putParcelable("topic_info", topicInfo);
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

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The views are filled in onViewCreated rather than here.
        return inflater.inflate(R.layout.dialog_first_launch_special_topic, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SimpleDraweeView imageView = (SimpleDraweeView) view.findViewById(R.id.image_special_topic_dialog_bg);
        TextView nameView = (TextView) view.findViewById(R.id.txt_special_topic_name);
        TextView titleView = (TextView) view.findViewById(R.id.txt_special_topic_title);

        view.findViewById(R.id.btn_special_topic_dialog_link).setOnClickListener(this);
        // The image and the link button share one handler and behave the same.
        view.findViewById(R.id.image_special_topic_dialog_bg).setOnClickListener(this);
        view.findViewById(R.id.image_close_dialog).setOnClickListener(this);

        ImageLoader imageLoader = ManagerRegistry.findManager(ImageLoader.class);
        // The image URL comes from getBigPicture with the fixed arguments 420 and 60. topicInfo is
        // read without a null check, both here and in onClick.
        imageLoader.loadIconWithoutPlaceHolder(getActivity(),topicInfo.getBigPicture(420,60),imageView);
        nameView.setText(topicInfo.getThemeName());
        titleView.setText(topicInfo.getThemeIntroduction());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_special_topic_dialog_link:
            case R.id.image_special_topic_dialog_bg:
                // A theme id of 0 leaves the dialog open, with no event and no navigation. Any
                // other id logs the event, navigates and then reaches the dismiss.
                if(topicInfo.getThemeId() != 0) {
                    StatisticsUtil.onEventWithParam("event_channel_topic_detail", "themeId="+topicInfo.getThemeId());
                    NavigationUtil.getInstance().toSpecialTopicDetail(getActivity(), topicInfo.getThemeId());
                } else return;
                break;
            case R.id.image_close_dialog:
                break;
            default:
                // Unknown ids return without dismissing.
                return;
        }
        if (null != getDialog() && getDialog().isShowing()) {
            getDialog().dismiss();
        }
    }
}
