/*
 * Builds an alert from fragment arguments and is the base that the sheet, checkbox and edit
 * variants extend. onCreateView inflates the layout named by getLayoutResId, then calls initViews
 * and setListeners in that order so listeners attach to views already found; subclasses override
 * these hooks and bindContent. onViewCreated reads button texts, title, subtitle, title color and
 * button visibility from the arguments and passes content to bindContent. The color and HTML
 * setters store values that bindContent reads, so they must be called before the view is built.
 */
package com.fenrelor.syb.widget.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.fenrelor.syb.R;

import unnamed.AlertExtraClickListener;
import unnamed.AlertNegativeClickListener;
import unnamed.AlertPositiveClickListener;
import unnamed.StringUtil;

public class TTAlertStyleDialogFragment extends BaseDialogFragment {
    public TextView titleView;
    protected TextView subtitleView;
    protected TextView contentView;//html content
    protected TextView secondaryContentView;//extra line

    protected Button negativeButton;
    public Button positiveButton;


    /**
     * Read only in setListeners, so it must be set before onCreateView for the secondary line to
     * become clickable.
     */
    public View.OnClickListener contentClickListener;
    public DialogInterface.OnClickListener positiveListener;
    public DialogInterface.OnClickListener negativeListener;
    protected DialogInterface.OnDismissListener dismissListener;


    protected String positiveText = "";
    protected String negativeText = "";

    /**
     * Treated as color resource ids: 0 keeps the layout's color, and only values above 0 are
     * resolved.
     */
    protected int contentColor = 0;
    protected int secondaryColor = 0;

    protected boolean htmlContent = false;
    /**
     * onViewCreated forces showPositive back to true whenever arguments exist.
     */
    protected boolean showPositive = true;
    protected boolean showNegative = true;

    private static final String TAG = TTAlertStyleDialogFragment.class.getSimpleName();

    public static View.OnClickListener getContentClickListener(TTAlertStyleDialogFragment fragment) {
        return fragment.contentClickListener;
    }

    public static String getLogTag() {
        return TAG;
    }

    public final void setHtmlContent(boolean html) {
        htmlContent = html;
    }

    public final void setContentColor(int contentColor) {
        this.contentColor = contentColor;
    }

    public final void setSecondaryColor(int colorId) {
        secondaryColor = colorId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout_ attributes have no parent to resolve
        // against.
        View rootView = inflater.inflate(getLayoutResId(), null);
        // initViews must come first, because setListeners dereferences the buttons it finds.
        initViews(rootView);
        setListeners();
        return rootView;
    }

    protected void setListeners() {
        positiveButton.setOnClickListener(new AlertPositiveClickListener(this));
        negativeButton.setOnClickListener(new AlertNegativeClickListener(this));
        // The secondary line gets a click listener only when contentClickListener was already set
        // and the layout has that view.
        if (contentClickListener != null)
            if (secondaryContentView != null) {
                secondaryContentView.setOnClickListener(new AlertExtraClickListener(this));
            }
    }

    protected void initViews(View rootView) {
        titleView = (TextView) rootView.findViewById(R.id.tv_title);
        subtitleView = (TextView) rootView.findViewById(R.id.tv_subtitle);
        contentView = (TextView) rootView.findViewById(R.id.tv_content);
        secondaryContentView = (TextView) rootView.findViewById(R.id.tv_secondary_content);

        negativeButton = (Button) rootView.findViewById(R.id.tv_left);
        positiveButton = (Button) rootView.findViewById(R.id.tv_right);
    }

    protected int getLayoutResId() {
        // A positive LayoutResId argument swaps the layout, and a missing or 0 value falls back to
        // dialog_alert_new. A swapped layout still needs both button ids, since setListeners uses
        // them.
        if (getArguments() != null) {
            int resId = getArguments().getInt("LayoutResId", 0);
            if (resId > 0)
                return resId;
        }
        return R.layout.dialog_alert_new;
    }

    public final void setDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        dismissListener = onDismissListener;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // With no arguments nothing below runs, so the layout's own texts and visibility remain.
        Bundle args = getArguments();
        if (args != null) {
            negativeText = args.getString("NegationButtonText", negativeText);
            positiveText = args.getString("PositiveButtonText", positiveText);
            // An empty text keeps the button's layout text, and the positive button is still
            // shown.
            if (!TextUtils.isEmpty(positiveText)) {
                positiveButton.setText(positiveText);
            }
            showPositive = true;

            // A negative label means the button is shown; without one, ShowNegationBtn decides,
            // and it defaults to hidden.
            if (!TextUtils.isEmpty(negativeText)) {
                negativeButton.setText(negativeText);
                showNegative = true;
            } else {
                showNegative = args.getBoolean("ShowNegationBtn", false);
            }
            String title = args.getString("title");
            String subtitle = args.getString("title_sub");
            if (titleView != null) {
                // An empty or missing title hides the view, but a non-empty one does not set it
                // back to visible, unlike the subtitle below.
                if (TextUtils.isEmpty((title))) {
                    titleView.setVisibility(View.GONE);
                } else {
                    titleView.setText(title);
                }
            }
            if (subtitleView != null) {
                if (StringUtil.isEmpty(subtitle)) {
                    subtitleView.setVisibility(View.GONE);
                } else {
                    subtitleView.setVisibility(View.VISIBLE);
                    subtitleView.setText(subtitle);
                }
            }

            // Content goes through the overridable hook so subclasses can bind their own fields
            // from the same arguments.
            bindContent(args);

            // A positive titleColorRes is a color resource id resolved through getResources.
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

        }

    }

    protected void bindContent(Bundle args) {
        String secondaryContent = args.getString("secondaryContent");
        if (contentView != null) {
            // A missing content_gravity key reads as 0.
            contentView.setGravity(args.getInt("content_gravity"));
            // Content color and text are applied only when content is non-empty; otherwise the
            // view is cleared.
            if (!TextUtils.isEmpty(args.getCharSequence("content"))) {
                if (contentColor > 0)
                    contentView.setTextColor(getResources().getColor(contentColor));


                // HTML mode reads the content as a String and parses it with Html.fromHtml. The
                // plain path keeps the CharSequence with any spans and turns on LinkMovementMethod
                // so link spans respond to taps.
                if (htmlContent) {
                    String validCntt = args.getString("content");
                    contentView.setText(Html.fromHtml(validCntt));
                } else {
                    CharSequence content = args.getCharSequence("content");
                    contentView.setText(content);
                    contentView.setMovementMethod(LinkMovementMethod.getInstance());
                }
            } else {
                contentView.setText("");
            }
        }
        if (secondaryContentView != null) {
            if (!TextUtils.isEmpty(secondaryContent)) {
                // secondaryColor is applied only on the non-HTML path; HTML secondary text keeps
                // the layout's color.
                if (htmlContent)
                    secondaryContentView.setText(Html.fromHtml(secondaryContent));
                else {
                    if (secondaryColor > 0)
                        secondaryContentView.setTextColor(getResources().getColor(secondaryColor));
                    secondaryContentView.setText(secondaryContent);
                }
                // The line is shown only when it has text; otherwise it is cleared and set to
                // GONE.
                secondaryContentView.setVisibility(View.VISIBLE);
            } else {
                secondaryContentView.setText("");
                secondaryContentView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The outside listener is optional and runs after the base class has handled the
        // dismissal.
        if (dismissListener != null)
            dismissListener.onDismiss(dialog);
    }


    public final void setPositiveListener(DialogInterface.OnClickListener listener) {
        positiveListener = listener;
    }

    public final void setNegativeListener(DialogInterface.OnClickListener listener) {
        negativeListener = listener;
    }
}
