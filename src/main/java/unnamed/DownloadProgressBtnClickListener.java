/*
 * Click listener on a DownloadProgressBtn that forwards each click to up to two listeners read
 * from the button: first a plain click listener, given the button, then a progress listener, given
 * the button's state at click time and the button.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.widget.DownloadProgressBtn;

public final class DownloadProgressBtnClickListener implements View.OnClickListener {
    final DownloadProgressBtn button;

    public DownloadProgressBtnClickListener(DownloadProgressBtn downloadProgressBtn) {
        this.button = downloadProgressBtn;
    }

    public void onClick(View view) {
        if (DownloadProgressBtn.getClickListener(this.button) != null) {
            DownloadProgressBtn.getClickListener(this.button).onClick(this.button);
        }
        if (DownloadProgressBtn.getProgressBtnClickListener(this.button) != null) {
            DownloadProgressBtn.getProgressBtnClickListener(this.button).onClick(DownloadProgressBtn.getState(this.button), this.button);
        }
    }
}
