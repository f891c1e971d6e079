/*
 * Dialog button listener that finishes the activity hosting the given fragment, whichever button
 * index is passed.
 */
package unnamed;

import android.content.DialogInterface;

import com.fenrelor.syb.client.trade.MyPlayedGameListFragment;

public final class FinishActivityListener implements DialogInterface.OnClickListener {
    final MyPlayedGameListFragment fragment;

    public FinishActivityListener(MyPlayedGameListFragment myPlayedGameListFragment) {
        this.fragment = myPlayedGameListFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Skipped while the fragment has no activity, so a click after detaching does not throw.
        if (this.fragment.getActivity() != null) {
            this.fragment.getActivity().finish();
        }
    }
}
