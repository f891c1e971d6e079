/*
 * Edit-dialog variant of the builder. It keeps DialogBuilderImpl's setters, getDialogFragment and
 * show, and overrides only buildDialog, so those show a TTEditAlertStyleDialogFragment. The
 * override writes the base alert keys plus the edit settings into the argument Bundle and sets
 * styling and listeners on the fragment as the base does. It also pushes the edit settings
 * straight onto the fragment's fields and its edit view.
 */
package unnamed;

import android.os.Bundle;

import com.fenrelor.syb.widget.dialog.TTAlertStyleDialogFragment;
import com.fenrelor.syb.widget.dialog.TTEditAlertStyleDialogFragment;

public final class EditDialogBuilderImpl extends DialogBuilderImpl implements CustomDialogBuilder
{
    @Override
    public final TTAlertStyleDialogFragment buildDialog() {
        final TTEditAlertStyleDialogFragment ttEditAlertStyleDialogFragment = new TTEditAlertStyleDialogFragment();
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
        // The edit settings travel in the Bundle and are also applied directly below.
        arguments.putCharSequence("editHint", this.params.editHint);
        arguments.putCharSequence("tips", this.params.tips);
        arguments.putCharSequence("editText", this.params.editText);
        arguments.putInt("editMinLength", this.params.editMinLength);
        arguments.putInt("editMaxLength", this.params.editMaxLength);
        arguments.putInt("editInputType", this.params.inputType);
        arguments.putBoolean("editIsHideSoftInput", this.params.hideSoftInputOnEdit);
        ttEditAlertStyleDialogFragment.setContentColor(this.params.styleResId);
        ttEditAlertStyleDialogFragment.setSecondaryColor(this.params.themeResId);
        ttEditAlertStyleDialogFragment.setHtmlContent(this.params.showCloseButton);
        ttEditAlertStyleDialogFragment.setDismissListener(this.params.dismissListener);
        ttEditAlertStyleDialogFragment.setPositiveListener(this.params.positiveListener);
        ttEditAlertStyleDialogFragment.setNegativeListener(this.params.negativeListener);
        ttEditAlertStyleDialogFragment.dismissOnTouchOutside = this.params.dismissOnTouchOutside;
        ttEditAlertStyleDialogFragment.contentClickListener = this.params.secondaryClickListener;
        // The edit view may be null on a freshly constructed fragment, so each direct write is
        // guarded. The same values still reach the fragment under editInputType, editHint and
        // editText.
        final int inputType = this.params.inputType;
        if (ttEditAlertStyleDialogFragment.editText != null) {
            ttEditAlertStyleDialogFragment.editText.setInputType(inputType);
        }
        final CharSequence editHint = this.params.editHint;
        if (ttEditAlertStyleDialogFragment.editText != null) {
            ttEditAlertStyleDialogFragment.editText.setHint(editHint);
        }
        final CharSequence editText = this.params.editText;
        if (ttEditAlertStyleDialogFragment.editText != null) {
            ttEditAlertStyleDialogFragment.editText.setText(editText);
        }
        // updateCounter runs after each assignment, so the first call sees the new maxLength with
        // the old minLength, and the second sees both.
        ttEditAlertStyleDialogFragment.maxLength = this.params.editMaxLength;
        ttEditAlertStyleDialogFragment.updateCounter();
        ttEditAlertStyleDialogFragment.minLength = this.params.editMinLength;
        ttEditAlertStyleDialogFragment.updateCounter();
        ttEditAlertStyleDialogFragment.setTips(this.params.tips);
        // The arguments are attached only after the direct field writes; cancelable comes from
        // params and is true unless changed.
        ttEditAlertStyleDialogFragment.setArguments(arguments);
        ttEditAlertStyleDialogFragment.setCancelable(this.params.cancelable);
        // The input callback is passed as a field, not through the Bundle.
        ttEditAlertStyleDialogFragment.callback = this.params.editCallback;
        return ttEditAlertStyleDialogFragment;
    }
    
    public EditDialogBuilderImpl(final DialogParams dialogParams) {
        super(dialogParams);
    }
}
