/*
 * Handles the result of a price-update request. Both outcomes close the loading dialog. On success
 * it notifies the adapter's refresh listener if one is set, and on the special path it shows the
 * request error.
 */
package unnamed;

import android.content.Context;

final class PriceUpdateCallback extends ToastingCallback {
    final InventoryListAdapter owner;

    PriceUpdateCallback(InventoryListAdapter inventoryListAdapter, Context context) {
        super(context);
        this.owner = inventoryListAdapter;
    }

    @Override // unnamed.ToastingCallback
    protected final boolean hasSpecialCase(int code) {
        return true;
    }

    @Override // unnamed.ToastingCallback
    protected final void onSuccess(int code, String msg, Object... args) {
        UiUtils.dismissLoadingDialog();
        if (this.owner.refreshListener != null) {
            this.owner.refreshListener.onRefresh();
        }
    }

    @Override // unnamed.ToastingCallback
    protected final void onSpecial(int code, String msg, Object... args) {
        UiUtils.dismissLoadingDialog();
        UiUtils.showRequestError(this.owner.activity, code, msg);
    }
}
