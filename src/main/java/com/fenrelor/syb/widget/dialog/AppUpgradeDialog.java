/*
 * Builds a version-upgrade dialog in code: a title, scrollable notes, a download area that starts
 * hidden, and two buttons. onCreate registers an AppUpgradeEventListener with EventCenter, keyed
 * by this dialog, and onDestroy removes it. The static accessors expose the views, the two button
 * listeners and the flags. This lets the helpers built with this dialog (the button listener, the
 * measure task and the event listener) read and change them. The public fields are read in
 * onCreate and onCreateView, so callers must set them before showing the dialog.
 */
package com.fenrelor.syb.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.manager.event.IUpgradeEvent;
import com.fenrelor.syb.util.base.EventCenter;

import unnamed.AppUpgradeButtonListener;
import unnamed.AppUpgradeDialogMeasureTask;
import unnamed.AppUpgradeEventListener;
import unnamed.UiUtils;

/**
 * 版本升级对话框：显示升级说明，左按钮取消，右按钮开始升级；升级开始后在对话框内显示下载进度。
 *
 * <p>The left button shows {@link #positiveText} and calls {@link #positiveListener}; the right
 * button shows {@link #negativeText} (the layout's "升级" when empty) and calls
 * {@link #negativeListener}, as {@code DialogFactory.createAppUpgradeDialog} hands them over. Download
 * events reach the dialog through an {@link AppUpgradeEventListener} registered while it exists.
 * The views are built in code.</p>
 */
public class AppUpgradeDialog extends BaseDialogFragment {
    /**
     * title and content are copied into their views only once, in onCreateView. Changing them
     * later does not update the view.
     */
    public String title;
    public String content;
    public String positiveText;
    public DialogInterface.OnClickListener positiveListener;
    public String negativeText;
    public DialogInterface.OnClickListener negativeListener;
    /**
     * Read once, in onCreate, so it must be set before the dialog is shown.
     */
    public boolean cancelable = true;

    private TextView contentView;
    private View progressView;
    private View progressLayout;
    private ProgressBar progressBar;
    private TextView progressText;
    private Button retryButton;
    private TextView hintView;
    private Button leftButton;
    private Button rightButton;

    /**
     * Created and registered in onCreate, before any view exists. An event that arrives before
     * onCreateView sees the view fields still null.
     */
    private IUpgradeEvent eventListener;
    private boolean downloading;
    private boolean hideMode;
    private boolean notifySuccess;

    public static ProgressBar getProgressBar(AppUpgradeDialog dialog) {
        return dialog.progressBar;
    }

    public static TextView getProgressText(AppUpgradeDialog dialog) {
        return dialog.progressText;
    }

    public static View getProgressLayout(AppUpgradeDialog dialog) {
        return dialog.progressLayout;
    }

    public static View getProgressView(AppUpgradeDialog dialog) {
        return dialog.progressView;
    }

    public static TextView getContentView(AppUpgradeDialog dialog) {
        return dialog.contentView;
    }

    public static Button getRetryButton(AppUpgradeDialog dialog) {
        return dialog.retryButton;
    }

    public static TextView getHintView(AppUpgradeDialog dialog) {
        return dialog.hintView;
    }

    public static Button getLeftButton(AppUpgradeDialog dialog) {
        return dialog.leftButton;
    }

    public static Button getRightButton(AppUpgradeDialog dialog) {
        return dialog.rightButton;
    }

    /**
     * The button that hides the dialog while the download goes on: the right one.
     */
    public static Button getToggleButton(AppUpgradeDialog dialog) {
        // Returns the same Button as getRightButton.
        return dialog.rightButton;
    }

    public static DialogInterface.OnClickListener getLeftButtonListener(AppUpgradeDialog dialog) {
        return dialog.positiveListener;
    }

    public static DialogInterface.OnClickListener getRightButtonListener(AppUpgradeDialog dialog) {
        return dialog.negativeListener;
    }

    public static IUpgradeEvent getSuccessCallback(AppUpgradeDialog dialog) {
        return dialog.eventListener;
    }

    public static boolean isNotifySuccess(AppUpgradeDialog dialog) {
        return dialog.notifySuccess;
    }

    /**
     * In hide mode the right button only closes the dialog; the download goes on.
     */
    public static boolean isBackgroundDownload(AppUpgradeDialog dialog) {
        return dialog.hideMode;
    }

    public static void setHideMode(AppUpgradeDialog dialog, boolean hideMode) {
        dialog.hideMode = hideMode;
    }

    /**
     * The handler following the running download, or null when none runs.
     */
    public static Object getDownloadTask(AppUpgradeDialog dialog) {
        // downloading changes only through setDownloading. Until it is true, callers get null even
        // though eventListener already exists.
        return dialog.downloading ? dialog.eventListener : null;
    }

    public static void setDownloading(AppUpgradeDialog dialog, boolean downloading) {
        dialog.downloading = downloading;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With cancelable false the back key cannot cancel the dialog. Outside touches are
        // switched off on the next line in any case, and BaseDialogFragment.onStart applies that
        // setting.
        setCancelable(cancelable);
        dismissOnTouchOutside = false;
        eventListener = new AppUpgradeEventListener(this);
        // The dialog itself is the source key, and the removeSource(this) call in onDestroy uses
        // the same key.
        EventCenter.addHandlerWithSource(this, eventListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        // One scaled value of 16 serves as the root's padding on all sides and as the notes' top
        // and bottom padding.
        int padding = UiUtils.densityScale(context, 16.0F);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(padding, padding, padding, padding);

        TextView titleView = new TextView(context);
        titleView.setTextSize(17);
        titleView.setTextColor(Color.BLACK);
        titleView.setGravity(Gravity.CENTER);
        titleView.setText(title);
        root.addView(titleView);

        // The ScrollView lets long notes scroll instead of pushing the buttons off the dialog.
        ScrollView contentScroll = new ScrollView(context);
        contentView = new TextView(context);
        contentView.setText(content);
        contentView.setPadding(0, padding, 0, padding);
        contentScroll.addView(contentView);
        root.addView(contentScroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Long notes are capped at 490dp once the view is laid out.
        contentScroll.post(new AppUpgradeDialogMeasureTask(this, contentScroll));

        LinearLayout progress = new LinearLayout(context);
        progress.setOrientation(LinearLayout.VERTICAL);
        // The progress block starts GONE. getProgressView hands it out so it can be shown once the
        // download begins.
        progress.setVisibility(View.GONE);
        progressView = progress;
        LinearLayout barRow = new LinearLayout(context);
        barRow.setGravity(Gravity.CENTER_VERTICAL);
        progressLayout = barRow;
        // The horizontal style gives a determinate bar. A width of 0 with weight 1 makes it take
        // all of the row left of the percentage text.
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        barRow.addView(progressBar, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        progressText = new TextView(context);
        progressText.setText("0%");
        barRow.addView(progressText);
        progress.addView(barRow);
        retryButton = new Button(context);
        retryButton.setText("重新下载");
        retryButton.setVisibility(View.GONE);
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the download again the way the right button first did.
                if (negativeListener != null) {
                    // The which argument is 0, which matches none of the DialogInterface button
                    // constants (those are negative).
                    negativeListener.onClick(getDialog(), 0);
                }
            }
        });
        progress.addView(retryButton);
        hintView = new TextView(context);
        hintView.setText("正在准备下载…");
        progress.addView(hintView);
        root.addView(progress);

        LinearLayout buttons = new LinearLayout(context);
        // One listener instance serves both buttons, and each button gets its own resource id.
        AppUpgradeButtonListener buttonListener = new AppUpgradeButtonListener(this);
        leftButton = new Button(context);
        leftButton.setId(R.id.id_update_dialog_left);
        // An empty or null positiveText falls back to "取消".
        leftButton.setText(TextUtils.isEmpty(positiveText) ? "取消" : positiveText);
        leftButton.setOnClickListener(buttonListener);
        buttons.addView(leftButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        rightButton = new Button(context);
        rightButton.setId(R.id.id_update_dialog_right);
        rightButton.setText(TextUtils.isEmpty(negativeText) ? "升级" : negativeText);
        rightButton.setOnClickListener(buttonListener);
        buttons.addView(rightButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(buttons);
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes what was registered in onCreate under this dialog as the source key.
        EventCenter.removeSource(this);
    }
}
