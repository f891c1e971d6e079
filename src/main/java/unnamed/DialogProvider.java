/*
 * Exposes the DialogFragment behind a dialog builder.
 */
package unnamed;

import android.support.v4.app.DialogFragment;

public interface DialogProvider {
    DialogFragment getDialogFragment();
}
