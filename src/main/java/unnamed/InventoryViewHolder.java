/*
 * Holds one inventory row and dispatches its clicks by view ID. Edit and take-down open
 * confirmation dialogs backed by the listener classes, and the price button opens an input dialog.
 * The other IDs navigate, finish the screen or show a toast. It reads the adapter's activity, mode
 * and isMine, plus the gameInfo set during binding, so each click acts on the item bound last.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.TradeGameInfo;
import com.fenrelor.syb.util.NavigationUtil;

final class InventoryViewHolder extends CommonViewHolder2 implements View.OnClickListener {
    final InventoryListAdapter adapter;
    TradeGameInfo gameInfo;

    public InventoryViewHolder(InventoryListAdapter inventoryListAdapter, View view) {
        super(view);
        this.adapter = inventoryListAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DialogBuilder createMessageDialog;
        switch (view.getId()) {
            case R.id.txt_edit:
                // The message warns that editing sends the listing back for review. The positive
                // button starts the edit flow and the negative button only dismisses the dialog.
                createMessageDialog = DialogFactory.createMessageDialog(this.adapter.activity, "修改信息将会重新进行审核，需要修改吗？");
                createMessageDialog.setPositiveButton("修改", new EditInfoConfirmListener(this));
                createMessageDialog.setNegativeButton("暂不修改", new KeepInfoListener(this)).show();
                return;
            case R.id.txt_detail_introduce:
                // The FAQ page address depends on whether ConfigService reports the debug service.
                NavigationUtil.getInstance().toWebView(this.adapter.activity, ManagerRegistry.findManager(ConfigService.class).isDebugService() ? "https://tg.test-trade.example/tt/trade_faq.html" : "https://tg.trade.example/tt/trade_faq.html");
                return;
            case R.id.txt_down_shelves:
                createMessageDialog = DialogFactory.createMessageDialog(this.adapter.activity, "确定下架商品吗？");
                createMessageDialog.setPositiveButton("下架", new TakeDownConfirmListener(this));
                createMessageDialog.setNegativeButton("暂不下架", new KeepOnShelfListener(this)).show();
                return;
            case R.id.txt_update_price:
                // Both tags are written in the same bind step that attaches this listener, so they
                // are present whenever this case runs.
                String currentPrice = (String) view.getTag(R.id.price);
                int inventoryId = ((Integer) view.getTag(R.id.inventory_id)).intValue();
                // The dialog opens with the current price filled in and hands the entered text,
                // together with the inventory ID, to PriceInputListener.
                DialogBuilder createEditDialog = DialogFactory.createEditDialog(this.adapter.activity, "请输入价格(元)", currentPrice, "请输入价格信息", 1, 5, 2, "取消", "确认", new PriceInputListener(this, inventoryId));
                createEditDialog.show();
                return;
            case R.id.back:
                ActivityHelper.finishActivity(this.adapter.activity);
                return;
            case R.id.flt_order_info:
                // In mode 0 with status 5, the owner sees the order detail and anyone else gets a
                // sold-out toast, while any other status opens the product detail. Mode 1 always
                // opens the order detail.
                if (this.adapter.mode == 0) {
                    if (this.gameInfo.getStatus() == 5) {
                        if (this.adapter.isMine) {
                            NavigationUtil.getInstance().toOrderDetail(this.adapter.activity, this.gameInfo.getInventoryID());
                            return;
                        } else {
                            UiUtils.showToast("该商品已经卖出");
                            return;
                        }
                    } else {
                        NavigationUtil.getInstance().toProductDetailActivity(this.adapter.activity, this.gameInfo.getInventoryID() + "", this.gameInfo.getGameID());
                        return;
                    }
                } else if (this.adapter.mode == 1) {
                    NavigationUtil.getInstance().toOrderDetail(this.adapter.activity, this.gameInfo.getInventoryID());
                    return;
                } else {
                    return;
                }
            default:
                return;
        }
    }
}
