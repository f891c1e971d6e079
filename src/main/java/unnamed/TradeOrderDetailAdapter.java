/*
 * Binds one OrderDetailInfo to the order summary card. The game, title, price and password come
 * from its TradeGameInfo, and the account, parties, order id, time and status come from its
 * OrderInfo. Rows are TradeOrderViewHolder instances: each bind stores the game on the holder and
 * makes the holder the listener for the game container, so a tap uses that holder's own game. Both
 * parts of the order detail are read without null checks, so each must be present.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.R;
import com.fenrelor.syb.model.OrderDetailInfo;
import com.fenrelor.syb.model.OrderInfo;
import com.fenrelor.syb.model.TradeGameInfo;

public final class TradeOrderDetailAdapter extends BaseRecyclerAdapter {
    /**
     * Package-visible so that TradeOrderViewHolder can navigate with it.
     */
    Context context;

    @Override
    @NonNull
    protected final CommonViewHolder2 onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new TradeOrderViewHolder(this, inflater.inflate(R.layout.item_order_base, parent, false));
    }

    public TradeOrderDetailAdapter(Context context2) {
        this.context = context2;
    }

    @Override
    protected final void onBindViewHolder(@NonNull CommonViewHolder2 viewHolder, @NonNull Object data) {
        // The cast holds because onCreateViewHolder returns only TradeOrderViewHolder.
        TradeOrderViewHolder tradeOrder6ViewHolder = (TradeOrderViewHolder) viewHolder;
        OrderDetailInfo orderDetailInfo = (OrderDetailInfo) data;
        TradeGameInfo tradeGame = orderDetailInfo.getTradeGameInfo();
        OrderInfo order = orderDetailInfo.getOrderInfo();
        // Stored first so that a tap opens the game bound now, not one from an earlier bind of
        // this recycled holder.
        tradeOrder6ViewHolder.tradeGameInfo = tradeGame;
        ManagerRegistry.findManager(ImageLoader.class).loadGameIcon(this.context, tradeGame.getIconUrl(), (SimpleDraweeView) tradeOrder6ViewHolder.getView(R.id.game_icon));
        tradeOrder6ViewHolder.setText(R.id.game_name, tradeGame.getGameName());
        tradeOrder6ViewHolder.setText(R.id.child_user_name, order.getChildUserName());
        tradeOrder6ViewHolder.setText(R.id.server_name, tradeGame.getServerName());
        tradeOrder6ViewHolder.setText(R.id.price, ResourceUtil.getString(R.string.format_unit_yuan, StringUtil.formatPrice((long) tradeGame.getPrice())));
        // The current user sees the buyer when selling and the seller when buying
        if (ManagerRegistry.findManager(UserService.class).getAuthInfo().getUserID().equals(String.valueOf(order.getSellerID()))) {
            tradeOrder6ViewHolder.setText(R.id.user_name, order.getUserName());
            tradeOrder6ViewHolder.setText(R.id.buyer_or_seller, "买家：");
        } else {
            tradeOrder6ViewHolder.setText(R.id.user_name, order.getSellerName());
            tradeOrder6ViewHolder.setText(R.id.buyer_or_seller, "卖家：");
        }
        tradeOrder6ViewHolder.setText(R.id.order_id, order.getOrderID());
        // The pay time arrives as a string. A zero or non-numeric value leaves the pay-time view
        // empty instead of failing the bind.
        tradeOrder6ViewHolder.setText(R.id.time, "");
        try {
            // A null pay time also makes parseLong throw NumberFormatException, so it is handled
            // by the same catch.
            long payTime = Long.parseLong(order.getPayTime());
            if (payTime != 0) {
                tradeOrder6ViewHolder.setText(R.id.time, DateUtil.formatDateTime(payTime));
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        tradeOrder6ViewHolder.setText(R.id.status, order.getStatusFriendly());
        tradeOrder6ViewHolder.setText(R.id.title, tradeGame.getTitle());
        tradeOrder6ViewHolder.setText(R.id.desc, tradeGame.getDesc());
        // The secondary password view and view R.id.secondaryPsw_hint are shown or hidden together, so both
        // branches must set both.
        if (!StringUtil.isEmpty(tradeGame.getSecondaryPsw())) {
            tradeOrder6ViewHolder.setText(R.id.secondaryPsw, tradeGame.getSecondaryPsw());
            tradeOrder6ViewHolder.setVisible(R.id.secondaryPsw, true);
            tradeOrder6ViewHolder.setVisible(R.id.secondaryPsw_hint, true);
        } else {
            tradeOrder6ViewHolder.setVisible(R.id.secondaryPsw, false);
            tradeOrder6ViewHolder.setVisible(R.id.secondaryPsw_hint, false);
        }
        // The holder, not the adapter, handles this tap, using the game stored above.
        tradeOrder6ViewHolder.setOnClickListener(R.id.game_item_container, tradeOrder6ViewHolder);
    }
}
