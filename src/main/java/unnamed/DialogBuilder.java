/*
 * Fluent contract for building and controlling a dialog backed by a DialogFragment. Every method
 * returns a DialogBuilder, so calls can be chained.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

public interface DialogBuilder extends DialogProvider {
    DialogBuilder build();

    DialogBuilder create();

    DialogBuilder dismiss();

    DialogBuilder setCancelable(boolean cancelable);

    /**
     * Message and title take an int, while the button labels and the secondary content take a
     * CharSequence.
     */
    DialogBuilder setMessage(int i);

    DialogBuilder setNegativeButton(CharSequence charSequence, DialogInterface.OnClickListener onClickListener);

    DialogBuilder setOnDismissListener(DialogInterface.OnDismissListener onDismissListener);

    /**
     * The positive button takes a dialog button listener; the secondary content a plain view click
     * listener.
     */
    DialogBuilder setPositiveButton(CharSequence charSequence, DialogInterface.OnClickListener onClickListener);

    DialogBuilder setSecondaryContent(CharSequence charSequence, View.OnClickListener onClickListener);

    DialogBuilder setTitle(int i);

    DialogBuilder show();
}
