/*
 * Shows an alert whose positive button can be locked behind a countdown. onCreateView inflates the
 * layout, finds the title, subtitle, buttons and button bar, and builds a CountdownTimer from the
 * positive button. onViewCreated applies texts and visibility from the arguments. When count_time
 * is positive, it starts the timer with the button disabled and an end listener attached.
 * onDismiss resets the timer before calling the optional dismiss listener.
 */
package com.fenrelor.syb.widget.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.fenrelor.syb.R;

import unnamed.CountDownFragmentEndListener;
import unnamed.CountDownListener;
import unnamed.CountDownNegativeClickListener;
import unnamed.CountDownPositiveClickListener;
import unnamed.CountdownTimer;
import unnamed.Logger;

public class TTTimeCountDownFragment extends BaseDialogFragment {
    /**
     * Created in onCreateView from the positive button; onDismiss uses it.
     */
    CountdownTimer countDownHelper;
    TextView titleView;
    TextView subtitleView;
    Button negativeButton;
    public Button positiveButton;
    private View buttonBar;
    protected DialogInterface.OnDismissListener dismissListener;
    protected CountDownListener callback;



    public DialogInterface.OnClickListener positiveListener;
    public DialogInterface.OnClickListener negativeListener;


    /**
     * Set only through markFinished.
     */
    private boolean finished;
    public String tagName = getClass().getSimpleName();

    public String positiveText = "";
    public String negativeText = "";

    protected boolean showPositive = true;
    protected boolean showNegative = true;

    public static String getMyTag(TTTimeCountDownFragment fragment) {
        return fragment.myTag;
    }

    /**
     * Always returns true after setting the flag.
     */
    public static boolean markFinished(TTTimeCountDownFragment fragment) {
        fragment.finished = true;
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int resId = 0;
        if (getArguments() != null) {
            resId = getArguments().getInt("LayoutResId", 0);
        }
        // A zero, negative or missing LayoutResId falls back to the default countdown layout; a
        // replacement layout still needs the ids looked up below.
        if (resId <= 0) {
            resId = R.layout.dialog_time_count_down_new;
        }
        View view = inflater.inflate(resId, null);
        titleView = (TextView) view.findViewById(R.id.time_count_down_title);
        subtitleView = (TextView) view.findViewById(R.id.title_sub);

        positiveButton = (Button) view.findViewById(R.id.tv_right);
        // Built after the positive button is found, because the timer takes that button as its
        // view.
        countDownHelper = new CountdownTimer(positiveButton);
        negativeButton = (Button) view.findViewById(R.id.tv_left);

        buttonBar = view.findViewById(R.id.button_bar);

        positiveButton.setOnClickListener(new CountDownPositiveClickListener(this));
        negativeButton.setOnClickListener(new CountDownNegativeClickListener(this));

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            negativeText = args.getString("NegationButtonText", negativeText);
            positiveText = args.getString("PositiveButtonText", positiveText);

            // Unlike the plain alert, an empty positive text hides the positive button; a
            // non-empty one also becomes the timer's suffix.
            if (!TextUtils.isEmpty(positiveText)) {
                positiveButton.setText(positiveText);
                countDownHelper.suffix = positiveText;
                showPositive = true;
            } else {
                showPositive = false;
            }

            // A negative label means the button is shown; otherwise ShowNegationBtn decides, and
            // it defaults to hidden.
            if (!TextUtils.isEmpty(negativeText)) {
                negativeButton.setText(negativeText);
                showNegative = true;
            } else {
                showNegative = args.getBoolean("ShowNegationBtn", false);
            }
            String title = args.getString("title");
            String subtitle = args.getString("title_sub");
            if (titleView != null) {
                // Empty titles hide the views, but non-empty ones do not set them back to visible.
                if (TextUtils.isEmpty(title)) {
                    titleView.setVisibility(View.GONE);
                } else {
                    titleView.setText(title);
                }
            }
            if (subtitleView != null) {
                if (TextUtils.isEmpty(subtitle)) {
                    subtitleView.setVisibility(View.GONE);
                } else {
                    subtitleView.setText(subtitle);
                }
            }

            // A positive titleColorRes is resolved as a color resource id.
            int textColorRes = args.getInt("titleColorRes", 0);
            if (textColorRes > 0) {
                titleView.setTextColor(getResources().getColor(textColorRes));
            }

            if (showPositive)
                positiveButton.setVisibility(View.VISIBLE);
            else
                positiveButton.setVisibility(View.GONE);

            if (showNegative) {
                negativeButton.setVisibility(View.VISIBLE);
            } else {
                negativeButton.setVisibility(View.GONE);
            }


            // Hiding the bar hides both buttons, so it is hidden only when both are off.
            if (!showPositive && !showNegative)
                buttonBar.setVisibility(View.GONE);

            // count_time is in milliseconds and is divided down to whole seconds: 5500 becomes 5,
            // and a value under 1000 becomes 0 while still entering this branch.
            long time = args.getLong("count_time", 0);
            if (time > 0) {
                // start the countdown in seconds, styling the button first
                CountdownTimer timer = countDownHelper;
                timer.remainingSeconds = time / 1000;
                // Timer states 2 and 3 pick their own button backgrounds; any other state keeps
                // the current one.
                switch (timer.state) {
                    case 2:
                        timer.textView.setBackgroundResource(R.drawable.count_down_button_bg_2);
                        break;
                    case 3:
                        timer.textView.setBackgroundResource(R.drawable.count_down_button_bg_3);
                        break;
                    default:
                        break;
                }
                // Removing before posting keeps only one copy of the tick task in the handler's
                // queue.
                timer.handler.removeCallbacks(timer.tickTask);
                timer.handler.post(timer.tickTask);
                // The positive button stays disabled while counting, and the end listener is
                // attached with this fragment.
                positiveButton.setEnabled(false);
                countDownHelper.listener = new CountDownFragmentEndListener(this);
            }
        }
    }

    public final void setDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        dismissListener = onDismissListener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        Logger.log(myTag, "onDismiss");
        // The reset runs on every dismissal, before the outside listener is called.
        countDownHelper.reset();
        if (dismissListener != null)
            dismissListener.onDismiss(dialog);
    }


    public final void setPositiveListener(DialogInterface.OnClickListener listener) {
        positiveListener = listener;
    }

    public final void setNegativeListener(DialogInterface.OnClickListener listener) {
        negativeListener = listener;
    }


    public final void setCallback(CountDownListener listener) {
        callback  = listener;
    }
}
