package stubserver;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * H5 game payments the stand-in server keeps: the orders games placed (through the SDK order, or
 * a mini game's own order number at payment) and the wallet top-ups asked for. Only the wallet
 * pays here; an order paid by WeChat or Alipay stays unpaid. Callers hold the State lock.
 */
public final class H5State {

    /** A game's order: amounts in fen. */
    public static final class Order {
        public final String orderNo;
        public final String cpOrderID;
        public final int gameId;
        public final int userId;
        public final int childUserId;
        public final long fee;
        public final String subject;
        public final long created = System.currentTimeMillis();
        public boolean paid;
        public long payTime;
        public String payChannel = "";
        /** What the wallet paid and the coupon that was spent. */
        public long walletPaid;
        public String couponId = "";

        Order(String orderNo, String cpOrderID, int gameId, int userId, int childUserId, long fee, String subject) {
            this.orderNo = orderNo;
            this.cpOrderID = cpOrderID;
            this.gameId = gameId;
            this.userId = userId;
            this.childUserId = childUserId;
            this.fee = fee;
            this.subject = subject;
        }
    }

    /** A wallet top-up asked for; it stays unpaid (no third-party payment completes). */
    public static final class TopUp {
        public final String orderNo;
        public final int userId;
        public final long fen;
        public final String payChannel;
        public final long created = System.currentTimeMillis();

        TopUp(String orderNo, int userId, long fen, String payChannel) {
            this.orderNo = orderNo;
            this.userId = userId;
            this.fen = fen;
            this.payChannel = payChannel;
        }
    }

    public final Map<String, Order> orders = new LinkedHashMap<>();
    public final Map<String, TopUp> topUps = new LinkedHashMap<>();
    private int next = 1;

    Order newOrder(String cpOrderID, int gameId, int userId, int childUserId, long fee, String subject) {
        String orderNo = String.format("H%d%04d", System.currentTimeMillis() / 1000, next++);
        Order order = new Order(orderNo, cpOrderID, gameId, userId, childUserId, fee, subject);
        orders.put(orderNo, order);
        return order;
    }

    /** The game's order with this cp (or mini game) order number, or null. */
    Order byCpOrder(int gameId, String cpOrderID) {
        for (Order o : orders.values()) {
            if (o.gameId == gameId && o.cpOrderID.equals(cpOrderID)) {
                return o;
            }
        }
        return null;
    }

    TopUp newTopUp(int userId, long fen, String payChannel) {
        String orderNo = String.format("R%d%04d", System.currentTimeMillis() / 1000, next++);
        TopUp topUp = new TopUp(orderNo, userId, fen, payChannel);
        topUps.put(orderNo, topUp);
        return topUp;
    }
}
