/*
 * Negative button of the take-down confirmation dialog. It only dismisses the dialog, so the item
 * is not taken down.
 */
package unnamed;

import android.content.DialogInterface;

final class KeepOnShelfListener implements DialogInterface.OnClickListener {
    final InventoryViewHolder holder;

    KeepOnShelfListener(InventoryViewHolder inventoryViewHolder) {
        this.holder = inventoryViewHolder;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
