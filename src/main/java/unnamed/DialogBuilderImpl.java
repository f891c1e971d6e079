/*
 * A DialogBuilder that gathers settings in a DialogParams object and turns them into a
 * TTAlertStyleDialogFragment. Setters write straight into params and return this, so calls chain.
 * buildDialog copies params into the fragment's Bundle and setters, while getDialogFragment, also
 * reached through show, builds, shows and returns it. Subclasses override only buildDialog to make
 * other fragment types from the same params, and the inherited getDialogFragment and show then
 * display those instead.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;

import com.fenrelor.syb.widget.dialog.TTAlertStyleDialogFragment;

public class DialogBuilderImpl implements DialogBuilder
{
    /**
     * The constructor keeps the passed instance, so the factory's params and this builder's are
     * the same object.
     */
    DialogParams params;
    
    @Override
    public final DialogFragment getDialogFragment() {
        // buildDialog is overridable, so in EditDialogBuilderImpl or SheetDialogBuilderImpl this
        // yields their fragment types.
        final TTAlertStyleDialogFragment buildDialog = this.buildDialog();
        // Each call adds a new fragment with a null tag, so calling show and then
        // getDialogFragment displays two dialogs.
        buildDialog.show(this.params.fragmentManager, null);
        return buildDialog;
    }
    
    @Override
    public final DialogBuilder build() {
        // Drops the secondary text but keeps its click listener; buildDialog then puts null under
        // secondaryContent.
        this.params.secondaryContent = null;
        return this;
    }
    
    @Override
    public final DialogBuilder setTitle(final int layoutResId) {
        // The value is stored as layoutResId, which buildDialog sends under the LayoutResId key.
        this.params.layoutResId = layoutResId;
        return this;
    }
    
    @Override
    public final DialogBuilder setPositiveButton(final CharSequence positiveButtonText, final DialogInterface.OnClickListener positiveListener) {
        this.params.positiveButtonText = positiveButtonText;
        this.params.positiveListener = positiveListener;
        return this;
    }
    
    /**
     * Builds the dialog and shows it, as getDialogFragment does; the builder is returned.
     */
    @Override
    public final DialogBuilder show() {
        getDialogFragment();
        return this;
    }
    
    @Override
    public final DialogBuilder setNegativeButton(final CharSequence negativeButtonText, final DialogInterface.OnClickListener negativeListener) {
        this.params.negativeButtonText = negativeButtonText;
        this.params.negativeListener = negativeListener;
        return this;
    }
    
    @Override
    public final DialogBuilder setOnDismissListener(final DialogInterface.OnDismissListener dismissListener) {
        this.params.dismissListener = dismissListener;
        return this;
    }
    
    @Override
    public final DialogBuilder dismiss() {
        // This only clears dismissOnTouchOutside; no method here sets it back to true.
        this.params.dismissOnTouchOutside = false;
        return this;
    }
    
    @Override
    public final DialogBuilder setCancelable(final boolean showCloseButton) {
        // The flag reaches the fragment through setHtmlContent in buildDialog, not through the
        // Bundle.
        this.params.showCloseButton = showCloseButton;
        return this;
    }
    
    @Override
    public final DialogBuilder create() {
        // DialogParams starts cancelable at true, so this only undoes a false set earlier, such as
        // createConfirmDialog's for an empty negative text.
        this.params.cancelable = true;
        return this;
    }
    
    @Override
    public final DialogBuilder setMessage(final int contentGravity) {
        this.params.contentGravity = contentGravity;
        return this;
    }
    
    @Override
    public final DialogBuilder setSecondaryContent(final CharSequence secondaryContent, final View.OnClickListener secondaryClickListener) {
        this.params.secondaryContent = secondaryContent;
        this.params.secondaryClickListener = secondaryClickListener;
        return this;
    }
    
    public TTAlertStyleDialogFragment buildDialog() {
        final TTAlertStyleDialogFragment ttAlertStyleDialogFragment = new TTAlertStyleDialogFragment();
        final Bundle arguments = new Bundle();
        arguments.putCharSequence("title", this.params.title);
        arguments.putCharSequence("title_sub", this.params.subtitle);
        arguments.putCharSequence("content", this.params.content);
        arguments.putCharSequence("secondaryContent", this.params.secondaryContent);
        arguments.putInt("titleColorRes", this.params.titleColorRes);
        arguments.putCharSequence("PositiveButtonText", this.params.positiveButtonText);
        arguments.putCharSequence("NegationButtonText", this.params.negativeButtonText);
        arguments.putInt("LayoutResId", this.params.layoutResId);
        arguments.putBoolean("ShowNegationBtn", this.params.showNegationButton);
        arguments.putInt("content_gravity", this.params.contentGravity);
        // styleResId and themeResId go to the fragment through its color setters rather than
        // through the Bundle.
        ttAlertStyleDialogFragment.setContentColor(this.params.styleResId);
        ttAlertStyleDialogFragment.setSecondaryColor(this.params.themeResId);
        ttAlertStyleDialogFragment.setHtmlContent(this.params.showCloseButton);
        ttAlertStyleDialogFragment.setDismissListener(this.params.dismissListener);
        ttAlertStyleDialogFragment.setPositiveListener(this.params.positiveListener);
        ttAlertStyleDialogFragment.setNegativeListener(this.params.negativeListener);
        // Listeners, the touch-outside flag and the content click listener are set on the fragment
        // object, so none of them appear in its argument Bundle.
        ttAlertStyleDialogFragment.dismissOnTouchOutside = this.params.dismissOnTouchOutside;
        ttAlertStyleDialogFragment.contentClickListener = this.params.secondaryClickListener;
        ttAlertStyleDialogFragment.setArguments(arguments);
        ttAlertStyleDialogFragment.setCancelable(this.params.cancelable);
        return ttAlertStyleDialogFragment;
    }
    
    public DialogBuilderImpl(final DialogParams params) {
        this.params = new DialogParams();
        this.params = params;
    }
}
