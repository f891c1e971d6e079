/*
 * Mutable holder for every dialog setting, shared by reference between the DialogFactory helpers
 * and the builders, which copy its values into a fragment when building it. Fields left unset keep
 * Java defaults: null, 0 or false.
 */
package unnamed;

import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;

public final class DialogParams
{
    public FragmentActivity activity;
    public boolean cancelable;
    public CharSequence content;
    public int contentGravity;
    public CharSequence editHint;
    public int editMaxLength;
    public int editMinLength;
    public CharSequence editText;
    public int inputType;
    public boolean hideSoftInputOnEdit;
    public InputCallback editCallback;
    public boolean dismissOnTouchOutside;
    public DialogInterface.OnDismissListener dismissListener;
    public FragmentManager fragmentManager;
    public int layoutResId;
    public CharSequence negativeButtonText;
    public DialogInterface.OnClickListener negativeListener;
    public CharSequence positiveButtonText;
    public DialogInterface.OnClickListener positiveListener;
    /**
     * CountDownDialogBuilder sends this under count_time; it stays 0 unless assigned directly.
     */
    public long countTime;
    public CountDownListener countDownListener;
    public View.OnClickListener secondaryClickListener;
    public CharSequence secondaryContent;
    public boolean showCloseButton;
    public boolean showNegationButton;
    public String[] sheetContentArray;
    public ErrorCallback sheetListener;
    public int sheetSelectedColor;
    public int sheetSelectedPosition;
    public int styleResId;
    public CharSequence subtitle;
    public int themeResId;
    public CharSequence title;
    public int titleColorRes;
    public CharSequence tips;
    
    /**
     * Cancelable starts true and contentGravity starts at 17, while showNegationButton is set to
     * false, the same as its default.
     */
    public DialogParams() {
        this.cancelable = true;
        this.showNegationButton = false;
        this.contentGravity = 17;
    }
}
