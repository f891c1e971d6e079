/*
 * Builds ready-made dialogs and dialog fragments. The alert, confirm, message and edit helpers
 * fill a DialogParams from createParams, which binds the activity and its support fragment
 * manager. They wrap it in DialogBuilderImpl, or EditDialogBuilderImpl for text input, so callers
 * can chain more setters before showing. The remaining methods each construct one specific
 * fragment and pass their inputs through its argument Bundle or its public fields.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.v4.app.FragmentActivity;

import com.fenrelor.syb.R;
import com.fenrelor.syb.client.game.detail.GAllDetailFragment;
import com.fenrelor.syb.model.H5AnnouncementInfo;
import com.fenrelor.syb.widget.dialog.AppUpgradeDialog;
import com.fenrelor.syb.widget.dialog.BigImageBrowserDialog;
import com.fenrelor.syb.widget.dialog.GetPackageDialog;
import com.fenrelor.syb.widget.dialog.H5AnnouncementDialog;
import com.fenrelor.syb.widget.dialog.ScoreGiftDialog;

import java.util.List;

/**
 * Static entry points for dialogs. Builders show on getDialogFragment (or show), and the fragments
 * returned here are not shown.
 */
public final class DialogFactory
{
    /**
     * The confirm, alert and message helpers, and createSimpleDialog through createAlertDialog,
     * all go through here, so each gets a TTAlertStyleDialogFragment.
     */
    private static DialogBuilder newDialogBuilder(final DialogParams dialogParams) {
        return new DialogBuilderImpl(dialogParams);
    }
    
    /**
     * The activity must be non-null; its support fragment manager is the one getDialogFragment
     * later shows on.
     */
    public static DialogParams createParams(final FragmentActivity activity) {
        final DialogParams dialogParams = new DialogParams();
        dialogParams.activity = activity;
        dialogParams.fragmentManager = activity.getSupportFragmentManager();
        return dialogParams;
    }
    
    public static DialogBuilder createConfirmDialog(final FragmentActivity activity, final String title, final String s, final String negativeButtonText, final String positiveButtonText, final DialogInterface.OnClickListener positiveListener) {
        final DialogParams params = createParams(activity);
        params.title = title;
        // A newline is prepended, so "Delete?" is stored as "\nDelete?".
        params.content = "\n" + s;
        params.styleResId = R.color.dialog_style_color;
        params.negativeButtonText = negativeButtonText;
        // No negative listener is set, so that button only dismisses the dialog.
        params.negativeListener = null;
        params.positiveButtonText = positiveButtonText;
        params.positiveListener = positiveListener;
        params.contentGravity = 17;
        // With an empty negative text, both cancelable and dismissOnTouchOutside are set to false.
        // With any other text they keep the DialogParams defaults, true and false.
        if (StringUtil.isEmpty(negativeButtonText)) {
            params.cancelable = false;
            params.dismissOnTouchOutside = false;
        }
        return newDialogBuilder(params);
    }
    
    public static DialogBuilder createAlertDialog(final FragmentActivity activity, final CharSequence title, final CharSequence content) {
        final DialogParams params = createParams(activity);
        params.title = title;
        params.content = content;
        params.cancelable = true;
        params.dismissOnTouchOutside = true;
        // showCloseButton reaches the fragment through setHtmlContent in buildDialog.
        params.showCloseButton = true;
        params.contentGravity = 3;
        params.negativeButtonText = activity.getString(R.string.cancel);
        params.positiveButtonText = activity.getString(R.string.action_confirm);
        return newDialogBuilder(params);
    }
    
    public static DialogBuilder createMessageDialog(final FragmentActivity activity, final String content) {
        final DialogParams params = createParams(activity);
        // There is no title, and everything except content and the two button texts keeps the
        // DialogParams defaults.
        params.title = null;
        params.content = content;
        params.negativeButtonText = activity.getString(R.string.cancel);
        params.positiveButtonText = activity.getString(R.string.action_confirm);
        return newDialogBuilder(params);
    }
    
    public static DialogBuilder createSimpleDialog(final FragmentActivity activity, final CharSequence charSequence, final CharSequence charSequence2) {
        // Trace: createAlertDialog fills the params, build clears secondaryContent and create sets
        // cancelable to true. setNegativeButton then nulls the negative text and listener, and the
        // positive text becomes i_know with no listener.
        return createAlertDialog(activity, charSequence, charSequence2).build().create().setNegativeButton(null, null).setPositiveButton(activity.getText(R.string.i_know), null);
    }
    
    public static CustomDialogBuilder createEditDialog(final FragmentActivity activity, final String title, final String editText, final String editHint, final int editMinLength, final int editMaxLength, final int inputType, final String negativeButtonText, final String positiveButtonText, final InputCallback editCallback) {
        final DialogParams params = createParams(activity);
        params.title = title;
        params.editHint = editHint;
        params.editText = editText;
        params.editMaxLength = editMaxLength;
        params.editMinLength = editMinLength;
        params.inputType = inputType;
        params.negativeButtonText = negativeButtonText;
        params.positiveButtonText = positiveButtonText;
        params.editCallback = editCallback;
        // Tips and hideSoftInputOnEdit keep their defaults, null and false, since this helper does
        // not set them.
        return new EditDialogBuilderImpl(params);
    }
    
    public static GetPackageDialog createGetPackageDialog(final int i, final String s, final String s2, final boolean b) {
        final GetPackageDialog getPackageDialog = new GetPackageDialog();
        final Bundle arguments = new Bundle();
        // Values go into the argument Bundle under extra_ keys, unlike the later helpers, which
        // assign public fields directly.
        arguments.putInt("extra_game_id", i);
        arguments.putString("extra_package_code", s);
        arguments.putString("extra_game_bundle_id", s2);
        arguments.putBoolean("extra_is_h5_game_type", b);
        getPackageDialog.setArguments(arguments);
        return getPackageDialog;
    }
    
    public static ScoreGiftDialog createScoreGiftDialog(final boolean b, final String message) {
        final ScoreGiftDialog scoreGiftDialog = new ScoreGiftDialog();
        scoreGiftDialog.message = message;
        // onCreateView shows the gift image when this is true.
        scoreGiftDialog.giftImage = b;
        // Passing false to DialogFragment.setCancelable means the back key does not dismiss this
        // dialog.
        scoreGiftDialog.setCancelable(false);
        return scoreGiftDialog;
    }
    
    public static BigImageBrowserDialog createBigImageDialog(final List<String> imageUrls, final int position) {
        final BigImageBrowserDialog bigImageBrowserDialog = new BigImageBrowserDialog();
        bigImageBrowserDialog.imageUrls = imageUrls;
        bigImageBrowserDialog.position = position;
        // The adapter is refreshed only if one already exists; otherwise the list and position are
        // only stored in the fields.
        if (bigImageBrowserDialog.adapter != null) {
            bigImageBrowserDialog.adapter.notifyDataSetChanged();
        }
        return bigImageBrowserDialog;
    }
    
    public static GAllDetailFragment createAllDetailFragment(final String title, final List<?> dataList, final Class itemClass, final BaseRecyclerAdapter itemProvider, @ColorRes final int headerColor) {
        // Every input is assigned to a public field; nothing goes through setArguments.
        final GAllDetailFragment gAllDetailFragment = new GAllDetailFragment();
        gAllDetailFragment.title = title;
        gAllDetailFragment.dataList = dataList;
        gAllDetailFragment.itemClass = itemClass;
        gAllDetailFragment.itemProvider = itemProvider;
        gAllDetailFragment.headerColor = headerColor;
        return gAllDetailFragment;
    }
    
    public static AppUpgradeDialog createAppUpgradeDialog(final String title, final String content, final String positiveText, final DialogInterface.OnClickListener positiveListener, final String negativeText, final DialogInterface.OnClickListener negativeListener, final boolean cancelable) {
        final AppUpgradeDialog appUpgradeDialog = new AppUpgradeDialog();
        appUpgradeDialog.title = title;
        appUpgradeDialog.content = content;
        appUpgradeDialog.positiveText = positiveText;
        appUpgradeDialog.positiveListener = positiveListener;
        appUpgradeDialog.negativeText = negativeText;
        appUpgradeDialog.negativeListener = negativeListener;
        // Cancelable is only stored in a field here; setCancelable is never called on this dialog.
        appUpgradeDialog.cancelable = cancelable;
        return appUpgradeDialog;
    }
    
    public static H5AnnouncementDialog createH5AnnouncementDialog(final int layoutType, final H5AnnouncementInfo announcementInfo) {
        final H5AnnouncementDialog h5AnnouncementDialog = new H5AnnouncementDialog();
        h5AnnouncementDialog.layoutType = layoutType;
        h5AnnouncementDialog.announcementInfo = announcementInfo;
        // This turns off both back-key cancelling and dismissal by touching outside.
        h5AnnouncementDialog.setCancelable(false);
        h5AnnouncementDialog.dismissOnTouchOutside = false;
        return h5AnnouncementDialog;
    }
}
