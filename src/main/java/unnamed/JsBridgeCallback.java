package unnamed;

import android.os.Bundle;

import com.fenrelor.syb.client.h5g.H5gActivity;

/**
 * Result of the request made before H5 setup. On success it loads the bridge script and continues
 * the activity's creation with the saved bundle; on failure it shows a toast and closes the
 * activity.
 */
public final class JsBridgeCallback extends RequestCallback2 {
    final H5gActivity activity;
    final Bundle bundle;

    public JsBridgeCallback(H5gActivity h5gActivity, Object owner, Bundle bundle) {
        super(owner);
        this.activity = h5gActivity;
        this.bundle = bundle;
    }

    @Override
    public final void onResult(int errorCode, String errorMessage, Object... errorData) {
        UiUtils.cancelToast();
        // A nonzero error code or a missing owner counts as failure, and the activity is closed.
        if (errorCode != 0 || getOwner() == null) {
            UiUtils.showToast("未知原因失败，请尝试重新进入");
            this.activity.finish();
            return;
        }
        // The script is fetched before onActivityCreate runs with the bundle held from
        // construction.
        this.activity.getJsString();
        this.activity.onActivityCreate(this.bundle);
    }
}
