/*
 * Contract for the trading features that TradeManager implements. Query methods take no callback
 * and return nothing. Ordering, payment, listing changes and image upload report through a
 * RequestCallback2. upLoadImageToQN must be called off the main thread, and it replaces the given
 * list's local paths with remote addresses in place.
 */
package unnamed;

import android.content.Context;

import com.fenrelor.syb.model.OrderInfo;

import java.util.List;

public interface TradeService extends BaseService {
    void commitInventory(Context context, TradeItem tradeItem, RequestCallback2 apiCallback);

    void requestChildAccountList(Context context, String gameBundleId);

    void requestInventories(Context context, int gameId, String gameName, int startIndex, String orderBy);

    void requestLockInventory(Context context, String orderId, RequestCallback2 apiCallback);

    void requestMyPlayedGame(Context context, int startIndex);

    /**
     * The price is sent as given, unlike requestUpdateInventoryPrice, which multiplies its price
     * by 100.
     */
    void requestOrder(Context context, int price, String inventoryId, RequestCallback2 apiCallback);

    void requestOrderDetail(Context context, int orderId, int inventoryId, RequestCallback2 apiCallback);

    void requestOrderState(Context context, String orderId, RequestCallback2 apiCallback);

    /**
     * payType 0, 1 or 2 selects the pay channel, and any other value sends none.
     */
    void requestPay(Context context, OrderInfo orderInfo, int payType, RequestCallback2 apiCallback);

    void requestProductDetail(Context context, String inventoryId);

    void requestTradeHome(Context context, String orderBy);

    void requestTradeMyInventoriesData(Context context, int type, int status, int userId, int startIndex);

    /**
     * The price is multiplied by 100 before it is sent.
     */
    void requestUpdateInventoryPrice(Context context, int price, String inventoryId, RequestCallback2 apiCallback);

    void requestVerifyPayPassword(Context context, String password, RequestCallback2 apiCallback);

    void saleOffInventory(Context context, int inventoryId, RequestCallback2 apiCallback);

    void searchInventories(Context context, int gameId, String gameName, int startIndex, String orderBy);

    /**
     * Progress arrives as code -301 with the index, and completion as code 0 with the updated
     * list.
     */
    void upLoadImageToQN(Context context, List<String> list, RequestCallback2 apiCallback);
}
