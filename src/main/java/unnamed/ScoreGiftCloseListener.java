/*
 * Closes the score gift dialog when the attached view is clicked.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.widget.dialog.ScoreGiftDialog;

public final class ScoreGiftCloseListener implements View.OnClickListener {
    final ScoreGiftDialog dialog;

    public ScoreGiftCloseListener(ScoreGiftDialog scoreGiftDialog) {
        this.dialog = scoreGiftDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
