/*
 * Dialog button handler that copies its fixed target string to the clipboard through UiUtils when
 * clicked, whichever button index is passed in.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

public final class ContextClickListener implements DialogInterface.OnClickListener {
    final Context context;
    final String target;

    public ContextClickListener(Context context, String target) {
        this.context = context;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        UiUtils.copyToClipboard(this.context, this.target);
    }
}
