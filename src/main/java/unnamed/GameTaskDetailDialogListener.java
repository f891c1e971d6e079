/*
 * Dialog button listener holding the task detail activity; its click handler does nothing for any
 * button index.
 */
package unnamed;

import android.content.DialogInterface;

import com.fenrelor.syb.client.scorecenter.GameTaskDetailActivity;

public final class GameTaskDetailDialogListener implements DialogInterface.OnClickListener {
    final GameTaskDetailActivity activity;

    public GameTaskDetailDialogListener(GameTaskDetailActivity gameTaskDetailActivity) {
        this.activity = gameTaskDetailActivity;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
