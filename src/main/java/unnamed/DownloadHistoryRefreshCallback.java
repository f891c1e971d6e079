/*
 * On a successful request, hands the activity's current downloadItems back to its adapter; nothing
 * from the response is read.
 */
package unnamed;

import android.content.Context;

import com.fenrelor.syb.client.myself.DownloadHistoryActivity;

/**
 * hasSpecialCase and onSpecial are not overridden, so those cases are left to ToastingCallback.
 */
public final class DownloadHistoryRefreshCallback extends ToastingCallback {
    final DownloadHistoryActivity activity;

    public DownloadHistoryRefreshCallback(DownloadHistoryActivity downloadHistoryActivity, Context context) {
        super(context);
        this.activity = downloadHistoryActivity;
    }

    @Override
    protected final void onSuccess(int code, String message, Object... args) {
        this.activity.adapter.setData(this.activity.downloadItems);
    }
}
