/*
 * Positive button of the take-down dialog. It shows a loading dialog and asks TradeService to take
 * the row's inventory off sale, passing a TakeDownCallback that can reach back to the holder.
 */
package unnamed;

import android.content.DialogInterface;

final class TakeDownConfirmListener implements DialogInterface.OnClickListener {
    final InventoryViewHolder holder;

    TakeDownConfirmListener(InventoryViewHolder inventoryViewHolder) {
        this.holder = inventoryViewHolder;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        UiUtils.showLoading(this.holder.adapter.activity);
        ManagerRegistry.findManager(TradeService.class).saleOffInventory(this.holder.adapter.activity, this.holder.gameInfo.getInventoryID(), new TakeDownCallback(this, this.holder.adapter.activity));
    }
}
