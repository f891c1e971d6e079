/*
 * Handles a request result for the H5 game activity. It closes the loading dialog first. Then it
 * either fetches the JS string, or shows a failure toast and finishes the activity.
 */
package unnamed;

import com.fenrelor.syb.client.h5g.H5gActivity;

public final class H5gResultCallback extends RequestCallback2 {


    final H5gActivity activity;

    public H5gResultCallback(H5gActivity activity, Object owner) {
        super(owner);
        this.activity = activity;
    }

    @Override
    public final void onResult(int i, String s, Object... objects) {

        UiUtils.dismissLoadingDialog();
        // A null owner counts as failure even when the code is 0.
        if (i == 0 && getOwner() != null) {
            activity.getJsString();
        } else {
            UiUtils.showToast("未知原因失败，请尝试重新进入");
            activity.finish();
        }
    }

}
