/*
 * Receives the result of the upgrade check started from the profile click listener. It always
 * closes the loading dialog; code 0 then lets the fragment handle the upgrade info, and any other
 * code shows the request error.
 */
package unnamed;

final class UpgradeCheckCallback2 extends RequestCallback2 {
    final MySelfClickListener owner;

    UpgradeCheckCallback2(MySelfClickListener mySelfClickListener, Object object) {
        super(object);
        this.owner = mySelfClickListener;
    }

    @Override
    public final void onResult(int code, String msg, Object... datas) {
        UiUtils.dismissLoadingDialog();
        if (code == 0) {
            this.owner.fragment.handleUpgradeInfo();
        } else {
            UiUtils.showRequestError(this.owner.fragment.getActivity(), code, msg);
        }
    }
}
