/*
 * Handles the result of a take-down request. On success it removes the row from the load-more
 * adapter's data and refreshes the list. On either outcome it closes the loading dialog.
 */
package unnamed;

import android.content.Context;

final class TakeDownCallback extends ToastingCallback {
    final TakeDownConfirmListener owner;

    TakeDownCallback(TakeDownConfirmListener takeDownConfirmListener, Context context) {
        super(context);
        this.owner = takeDownConfirmListener;
    }

    @Override // unnamed.ToastingCallback
    protected final boolean hasSpecialCase(int code) {
        return true;
    }

    @Override // unnamed.ToastingCallback
    protected final void onSuccess(int code, String msg, Object... args) {
        LoadMoreAdapter loadMoreAdapter = (LoadMoreAdapter) this.owner.holder.adapter.getAdapter();
        // The holder's current adapter position is the index that gets removed. A value of -1
        // means the holder no longer has a position, so nothing is removed.
        int adapterPosition = this.owner.holder.getAdapterPosition();
        if (adapterPosition != -1) {
            loadMoreAdapter.dataList.remove(adapterPosition);
            loadMoreAdapter.notifyDataSetChanged();
        }
        UiUtils.dismissLoadingDialog();
    }

    @Override // unnamed.ToastingCallback
    protected final void onSpecial(int code, String msg, Object... args) {
        UiUtils.dismissLoadingDialog();
    }
}
