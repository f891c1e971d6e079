/*
 * Receives the price typed into the edit dialog and rejects values of 5 or less with a toast.
 * Otherwise it shows a loading dialog and asks TradeService to update the price. The position
 * field holds the inventory ID.
 */
package unnamed;

final class PriceInputListener implements InputCallback {
    final InventoryViewHolder holder;
    final int position;

    PriceInputListener(InventoryViewHolder inventoryViewHolder, int i) {
        this.holder = inventoryViewHolder;
        this.position = i;
    }

    @Override // unnamed.InputCallback
    public final void onInput(String input) {
        int parseInt = Integer.parseInt(input);
        // For example, 5 shows the toast and 6 sends the request.
        if (parseInt <= 5) {
            InventoryListAdapter adapter = this.holder.adapter;
            UiUtils.showToast("卖出价格不能小于5元，请重新输入");
            return;
        }
        InventoryListAdapter adapter = this.holder.adapter;
        int i = this.position;
        String inventoryId = i + "";
        UiUtils.showLoading(adapter.activity);
        ManagerRegistry.findManager(TradeService.class).requestUpdateInventoryPrice(adapter.activity, parseInt, inventoryId, new PriceUpdateCallback(adapter, adapter.activity));
    }
}
