/*
 * Closes the big image browser dialog when the view it is attached to is clicked.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.widget.dialog.BigImageBrowserDialog;

public final class BigImageCloseListener implements View.OnClickListener {
    final BigImageBrowserDialog dialog;

    public BigImageCloseListener(BigImageBrowserDialog bigImageBrowserDialog) {
        this.dialog = bigImageBrowserDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
