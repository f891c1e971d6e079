/*
 * Negative button of the edit-confirmation dialog. It only dismisses the dialog and leaves the
 * listing unchanged.
 */
package unnamed;

import android.content.DialogInterface;

final class KeepInfoListener implements DialogInterface.OnClickListener {
    final InventoryViewHolder holder;

    KeepInfoListener(InventoryViewHolder inventoryViewHolder) {
        this.holder = inventoryViewHolder;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
