package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.model.OrderDetailInfo;
import com.fenrelor.syb.model.OrderInfo;
import com.fenrelor.syb.model.TradeGameInfo;

/**
 * Binds one OrderDetailInfo into the order layout. Both its trade game info and its order info are
 * dereferenced without null checks.
 */
public final class TradeOrderDetailAdapter extends BaseRecyclerAdapter {
    Context context;

    @Override
    @NonNull
    protected final CommonViewHolder2 onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new TradeOrderViewHolder(this, inflater.inflate(2130903322, parent, false));
    }

    public TradeOrderDetailAdapter(Context context2) {
        this.context = context2;
    }

    @Override
    protected final void onBindViewHolder(@NonNull CommonViewHolder2 viewHolder, @NonNull Object data) {
        TradeOrderViewHolder tradeOrder6ViewHolder = (TradeOrderViewHolder) viewHolder;
        OrderDetailInfo orderDetailInfo = (OrderDetailInfo) data;
        TradeGameInfo tradeGame = orderDetailInfo.getTradeGameInfo();
        OrderInfo order = orderDetailInfo.getOrderInfo();
        // The game is stored on the holder so its click handler can open this game's page. It is
        // set on every bind because holders are reused across rows.
        tradeOrder6ViewHolder.tradeGameInfo = tradeGame;
        ManagerRegistry.findManager(ImageLoader.class).loadGameIcon(this.context, tradeGame.getIconUrl(), (SimpleDraweeView) tradeOrder6ViewHolder.getView(2131623956));
        tradeOrder6ViewHolder.setText(2131623959, tradeGame.getGameName());
        tradeOrder6ViewHolder.setText(2131623944, order.getChildUserName());
        tradeOrder6ViewHolder.setText(2131624003, tradeGame.getServerName());
        tradeOrder6ViewHolder.setText(2131623996, ResourceUtil.getString(2131230900, StringUtil.formatPrice((long) tradeGame.getPrice())));
        // The current user sees the buyer when selling and the seller when buying
        if (ManagerRegistry.findManager(UserService.class).getAuthInfo().getUserID().equals(String.valueOf(order.getSellerID()))) {
            tradeOrder6ViewHolder.setText(2131624024, order.getUserName());
            tradeOrder6ViewHolder.setText(2131624925, "买家：");
        } else {
            tradeOrder6ViewHolder.setText(2131624024, order.getSellerName());
            tradeOrder6ViewHolder.setText(2131624925, "卖家：");
        }
        tradeOrder6ViewHolder.setText(2131623993, order.getOrderID());
        // The pay time arrives as a string. A zero or non-numeric value leaves the pay-time view
        // empty instead of failing the bind.
        tradeOrder6ViewHolder.setText(2131624013, "");
        try {
            long payTime = Long.parseLong(order.getPayTime());
            if (payTime != 0) {
                tradeOrder6ViewHolder.setText(2131624013, DateUtil.formatDateTime(payTime));
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        tradeOrder6ViewHolder.setText(2131624006, order.getStatusFriendly());
        tradeOrder6ViewHolder.setText(2131624015, tradeGame.getTitle());
        tradeOrder6ViewHolder.setText(2131624768, tradeGame.getDesc());
        // The secondary password view and view 2131624926 are shown or hidden together, so both
        // branches must set both.
        if (!StringUtil.isEmpty(tradeGame.getSecondaryPsw())) {
            tradeOrder6ViewHolder.setText(2131624927, tradeGame.getSecondaryPsw());
            tradeOrder6ViewHolder.setVisible(2131624927, true);
            tradeOrder6ViewHolder.setVisible(2131624926, true);
        } else {
            tradeOrder6ViewHolder.setVisible(2131624927, false);
            tradeOrder6ViewHolder.setVisible(2131624926, false);
        }
        // The holder handles this click itself, using the tradeGameInfo stored above.
        tradeOrder6ViewHolder.setOnClickListener(2131624924, tradeOrder6ViewHolder);
    }
}
