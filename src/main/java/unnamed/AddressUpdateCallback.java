/*
 * Handles the address update result. It dismisses the activity's dialog for any code and only logs
 * when the code is 0.
 */
package unnamed;

final class AddressUpdateCallback extends RequestCallback2 {
    final AddressSelectCallback parent;

    AddressUpdateCallback(AddressSelectCallback callback, Object attachObject) {
        super(attachObject);
        this.parent = callback;
    }

    @Override
    public final void onResult(int i, String s, Object... eventParams) {
        parent.activity.dismissDialog();
        if (i == 0) {
            Logger.debug(parent.activity.logTag, "code = " + i);
        }
    }
}
