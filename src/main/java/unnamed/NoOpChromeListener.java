package unnamed;

import android.net.Uri;

/**
 * a non-operation web chrome listener implements
 */
public class NoOpChromeListener implements WebChromeListener {
    @Override
    public void onReceivedTitle(String title) {
        /* non-operation */
    }

    @Override
    public void onProgressChanged(int progress) {
        /* non-operation */
    }

    @Override
    public boolean onShowFileChooser(ResultCallback<Uri[]> callback) {
        return false;
    }

    @Override
    public void onFileChooserDismissed(ResultCallback<Uri[]> callback) {
        /* nothing to do */
    }
}
