/*
 * Handles the positive button of the edit-confirmation dialog. It copies the row's game info into
 * a new TradeItem and opens the account base-info step for that item and its child user ID.
 */
package unnamed;

import android.content.DialogInterface;

import com.fenrelor.syb.util.NavigationUtil;

final class EditInfoConfirmListener implements DialogInterface.OnClickListener {
    final InventoryViewHolder holder;

    EditInfoConfirmListener(InventoryViewHolder inventoryViewHolder) {
        this.holder = inventoryViewHolder;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        TradeItem tradeItem = new TradeItem();
        tradeItem.copyDataFromTradeGameInfo(this.holder.gameInfo);
        NavigationUtil.getInstance().toAccountBaseInfoStep(this.holder.adapter.activity, tradeItem, this.holder.gameInfo.getChildUserID());
    }
}
