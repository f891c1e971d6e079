/*
 * Collects count-down dialog settings into a DialogParams object through chained setters that each
 * return this builder. getDialogFragment turns those settings into a TTTimeCountDownFragment. It
 * packs texts, title color, gravity and count time into the argument Bundle, and hands listeners
 * and the touch-outside and cancelable flags to the fragment directly. It then shows the fragment
 * on the params' fragment manager and returns it. Setters only write to params, so their order
 * among themselves is free, but they must all run before getDialogFragment; values are copied at
 * that point, so later changes do not reach a fragment already shown.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;

import com.fenrelor.syb.R;
import com.fenrelor.syb.widget.dialog.TTTimeCountDownFragment;

public final class CountDownDialogBuilder implements DialogBuilder
{
    /**
     * This is the caller's own instance, kept by reference, so anyone else holding it sees every
     * change this builder makes.
     */
    DialogParams params;
    
    @Override
    public final DialogFragment getDialogFragment() {
        final TTTimeCountDownFragment ttTimeCountDownFragment = new TTTimeCountDownFragment();
        final Bundle arguments = new Bundle();
        // Content, secondaryContent and layoutResId are never put into this Bundle, so settings
        // made through setTitle or setSecondaryContent do not reach this fragment.
        arguments.putCharSequence("title", this.params.title);
        arguments.putCharSequence("title_sub", this.params.subtitle);
        arguments.putInt("titleColorRes", this.params.titleColorRes);
        arguments.putCharSequence("PositiveButtonText", this.params.positiveButtonText);
        arguments.putCharSequence("NegationButtonText", this.params.negativeButtonText);
        arguments.putBoolean("ShowNegationBtn", this.params.showNegationButton);
        arguments.putInt("content_gravity", this.params.contentGravity);
        // No method here writes countTime, so it stays 0 unless the params were assigned directly
        // before building.
        arguments.putLong("count_time", this.params.countTime);
        ttTimeCountDownFragment.setCallback(this.params.countDownListener);
        ttTimeCountDownFragment.setDismissListener(this.params.dismissListener);
        ttTimeCountDownFragment.setPositiveListener(this.params.positiveListener);
        ttTimeCountDownFragment.setNegativeListener(this.params.negativeListener);
        ttTimeCountDownFragment.dismissOnTouchOutside = this.params.dismissOnTouchOutside;
        ttTimeCountDownFragment.setArguments(arguments);
        ttTimeCountDownFragment.setCancelable(this.params.cancelable);
        // The tag is null, so each call creates and shows a separate fragment.
        ttTimeCountDownFragment.show(this.params.fragmentManager, null);
        return ttTimeCountDownFragment;
    }
    
    public CountDownDialogBuilder(final DialogParams dialogParams) {
        this.params = new DialogParams();
        this.params = dialogParams;
    }
    
    @Override
    public final DialogBuilder build() {
        // Clears the secondary text but keeps its click listener; getDialogFragment reads neither.
        this.params.secondaryContent = null;
        return this;
    }
    
    @Override
    public final DialogBuilder setTitle(final int layoutResId) {
        this.params.layoutResId = layoutResId;
        return this;
    }
    
    @Override
    public final DialogBuilder setPositiveButton(final CharSequence positiveButtonText, final DialogInterface.OnClickListener positiveListener) {
        this.params.positiveButtonText = positiveButtonText;
        this.params.positiveListener = positiveListener;
        return this;
    }
    
    @Override
    public final DialogBuilder show() {
        // params.activity must be non-null; createParams sets it from the activity passed in.
        this.params.positiveButtonText = this.params.activity.getText(R.string.i_know);
        this.params.positiveListener = null;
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
        // This only turns dismissOnTouchOutside off; no method here turns it back on.
        this.params.dismissOnTouchOutside = false;
        return this;
    }
    
    // Ignored by the count-down dialog
    @Override
    public final DialogBuilder setCancelable(final boolean showCloseButton) {
        return this;
    }
    
    @Override
    public final DialogBuilder create() {
        // Cancelable already defaults to true, so this only undoes a false set earlier, as
        // createConfirmDialog does for an empty negative text.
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
}
