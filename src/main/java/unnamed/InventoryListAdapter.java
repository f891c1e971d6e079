/*
 * Binds each TradeGameInfo in an inventory list to an item view and wires its buttons to the row's
 * InventoryViewHolder, which handles the clicks. isMine hides the game name and shows the status
 * layouts for the user's own items. mode picks the selling-management layout (0) or the
 * completed-trade layout (1). The holder keeps the bound item so that its clicks and dialog
 * listeners act on it later.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.R;
import com.fenrelor.syb.model.TradeGameInfo;

public final class InventoryListAdapter extends BaseRecyclerAdapter {
    /**
     * activity, isMine and mode are package-private because InventoryViewHolder and its listeners
     * read them for dialogs, navigation and requests.
     */
    FragmentActivity activity;
    boolean isMine;
    int mode;
    private int viewType;
    /**
     * Nothing in this class sets it. PriceUpdateCallback calls it after a price update succeeds
     * and skips it when it is null.
     */
    public RefreshListener2 refreshListener;

    public InventoryListAdapter(FragmentActivity activity, int mode, int viewType, boolean isMine) {
        this.activity = activity;
        this.mode = mode;
        this.viewType = viewType;
        this.isMine = isMine;
    }

    @Override // unnamed.BaseRecyclerAdapter
    protected final void onBindViewHolder(@NonNull CommonViewHolder2 commonViewHolder2, @NonNull Object item) {
        InventoryViewHolder inventoryViewHolder = (InventoryViewHolder) commonViewHolder2;
        TradeGameInfo tradeGameInfo = (TradeGameInfo) item;
        // Stored for the click handlers, which run after binding and read the current item from
        // the holder.
        inventoryViewHolder.gameInfo = tradeGameInfo;
        inventoryViewHolder.setVisible(R.id.tv_trade_game_name, !this.isMine);
        if (!this.isMine) {
            inventoryViewHolder.setText(R.id.tv_trade_game_name, (CharSequence) tradeGameInfo.getGameName());
        }
        ManagerRegistry.findManager(ImageLoader.class).loadGameIcon(this.activity, tradeGameInfo.getIconUrl(), (SimpleDraweeView) inventoryViewHolder.getView(R.id.iv_game_icon));
        // Only the first material's picture is shown. An empty list clears the image, so a
        // recycled view does not keep the previous item's picture.
        if (!ListUtil.isEmpty(tradeGameInfo.getMateriales())) {
            ManagerRegistry.findManager(ImageLoader.class).loadIconWithoutPlaceHolder(this.activity, tradeGameInfo.getMateriales().get(0).getPicURL(), (SimpleDraweeView) inventoryViewHolder.getView(R.id.iv_game_info));
        } else {
            ((SimpleDraweeView) inventoryViewHolder.getView(R.id.iv_game_info)).setImageURI((String) null);
        }
        inventoryViewHolder.setText(R.id.tv_order_real_pay, (CharSequence) tradeGameInfo.getGameName());
        inventoryViewHolder.setText(R.id.tv_each_gift_code, (CharSequence) tradeGameInfo.getTitle());
        inventoryViewHolder.setText(R.id.tv_game_info, (CharSequence) tradeGameInfo.getDesc());
        inventoryViewHolder.setText(R.id.tv_gift_position, (CharSequence) ("￥" + StringUtil.formatPrice((long) tradeGameInfo.getPrice())));
        inventoryViewHolder.setOnClickListener(R.id.back, inventoryViewHolder);
        // In mode 0, edit and take-down stay available except at status 4 or 5, and the price can
        // be changed only at status 2.
        if (this.mode == 0) {
            inventoryViewHolder.setText(R.id.txt_order_status_tip, (CharSequence) tradeGameInfo.getStatusFriendly());
            inventoryViewHolder.setOnClickListener(R.id.txt_edit, inventoryViewHolder);
            inventoryViewHolder.setOnClickListener(R.id.txt_down_shelves, inventoryViewHolder);
            inventoryViewHolder.setVisible(R.id.txt_detail_introduce, false);
            if (tradeGameInfo.getStatus() == 5 || tradeGameInfo.getStatus() == 4) {
                inventoryViewHolder.setVisible(R.id.txt_edit, false);
                inventoryViewHolder.setVisible(R.id.txt_down_shelves, false);
            } else {
                inventoryViewHolder.setVisible(R.id.txt_edit, true);
                inventoryViewHolder.setVisible(R.id.txt_down_shelves, true);
            }
            // The price button's tags carry the formatted price and the inventory ID to the
            // holder's click handler. For other statuses the listener is cleared, so a recycled
            // view cannot start a price change for a stale item.
            View view = inventoryViewHolder.getView(R.id.txt_update_price);
            if (tradeGameInfo.getStatus() == 2) {
                view.setVisibility(View.VISIBLE);
                view.setTag(R.id.price, StringUtil.formatPrice((long) tradeGameInfo.getPrice()));
                view.setTag(R.id.inventory_id, Integer.valueOf(tradeGameInfo.getInventoryID()));
                view.setOnClickListener(inventoryViewHolder);
            } else {
                view.setVisibility(View.GONE);
                view.setOnClickListener(null);
            }
        } else if (this.mode == 1) {
            // Mode 1 shows a fixed trade-completed label and only the detail-introduction button.
            // Any other mode skips both branches, so those views stay as the recycled layout left
            // them.
            inventoryViewHolder.setText(R.id.txt_order_status_tip, (CharSequence) "交易完成");
            inventoryViewHolder.setVisible(R.id.txt_edit, false);
            inventoryViewHolder.setVisible(R.id.txt_down_shelves, false);
            inventoryViewHolder.setVisible(R.id.txt_detail_introduce, true);
            inventoryViewHolder.setOnClickListener(R.id.txt_detail_introduce, inventoryViewHolder);
        }
        // These two layouts show only for the user's own items, the reverse of the game-name label
        // above.
        inventoryViewHolder.setVisible(R.id.layout_special_recycler, this.isMine);
        inventoryViewHolder.setVisible(R.id.layout_order_status, this.isMine);
        inventoryViewHolder.setOnClickListener(R.id.flt_order_info, inventoryViewHolder);
    }

    @Override // unnamed.BaseRecyclerAdapter
    @NonNull
    protected final CommonViewHolder2 onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        return new InventoryViewHolder(this, layoutInflater.inflate(R.layout.item_list_trade_selling_manage, viewGroup, false));
    }
}
