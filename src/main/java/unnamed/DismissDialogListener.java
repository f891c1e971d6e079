/*
 * Dialog button listener that closes the dialog it was clicked in, whichever button index is
 * passed.
 */
package unnamed;

import android.content.DialogInterface;

import com.fenrelor.syb.client.trade.MyPlayedGameListFragment;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    final MyPlayedGameListFragment fragment;

    public DismissDialogListener(MyPlayedGameListFragment myPlayedGameListFragment) {
        this.fragment = myPlayedGameListFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The null check skips dismissal when no dialog interface is passed, instead of throwing.
        if (dialogInterface != null) {
            dialogInterface.dismiss();
        }
    }
}
