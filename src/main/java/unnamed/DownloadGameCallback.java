/*
 * Request callback for the download games fragment. On success it only tells the fragment its data
 * changed and does not read the response payload.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.fenrelor.syb.client.myself.mygame.DownLoadGameFragment;

public final class DownloadGameCallback extends ToastingCallback {
    final DownLoadGameFragment fragment;

    public DownloadGameCallback(DownLoadGameFragment fragment, Fragment context) {
        // The base class receives the fragment as its context.
        super(context);
        this.fragment = fragment;
    }

    @Override
    protected final void onSuccess(int what, String msg, Object... objs) {
        this.fragment.onDataChanged();
    }
}
