/*
 * Builds and sends the trading requests: listing and searching inventories, the user's own
 * listings and played games, sub-accounts, product detail, orders, payment, pay-password check,
 * locking, price changes, taking listings off sale, and image upload. Query methods build a
 * BaseUrlRequest with its own numeric id and result type, and hand it to RequestManager2 without a
 * callback. Methods that take a RequestCallback2 use the inherited JsonRequest or SDKJsonRequest
 * helpers, paired with a small callback class that parses or relays the reply. Image upload is a
 * chain: the fetched token starts upLoadImage, and each ImageUploadCompletion calls it again for
 * the next image.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.qiniu.android.storage.UploadManager;
import com.fenrelor.syb.model.OrderInfo;
import com.fenrelor.syb.model.ProductDetailInfo;
import com.fenrelor.syb.model.TradeChildAccountInfo;
import com.fenrelor.syb.model.TradeInfo;
import com.fenrelor.syb.util.NavigationUtil;
import com.fenrelor.syb.volley1.request.JsonDownLoadRequest;
import com.fenrelor.syb.volley1.request.RequestManager;
import com.fenrelor.syb.volley1.utils.ByteUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class TradeManager extends ManagerHost implements TradeService {
    private ClientHolder clientHolder = new ClientHolder(this, (byte) 0);

    @Override
    public final void requestTradeHome(Context context, String orderBy) {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("orderBy", orderBy);
        // orderBy is put in as given, even when empty or null, unlike the inventory queries, which
        // leave out an empty value.
        RequestManager2.getInstance().execute(new BaseUrlRequest(41, "/trade/my_stat", TradeInfo.class, hashMap));
    }

    @Override
    public final void requestInventories(Context context, int gameId, String gameName, int startIndex, String orderBy) {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("startIndex", String.valueOf(startIndex));
        // A gameId of 0 means no game filter, so the key is omitted. An empty name or order is
        // omitted as well, rather than sent blank.
        if (gameId != 0) {
            hashMap.put("gameID", String.valueOf(gameId));
        }
        if (!StringUtil.isEmpty(gameName)) {
            hashMap.put("gameName", gameName);
        }
        if (!StringUtil.isEmpty(orderBy)) {
            hashMap.put("orderBy", orderBy);
        }
        RequestManager2.getInstance().execute(new BaseUrlRequest(42, "/trade/inventories", TradeInfo.class, hashMap));
    }

    @Override
    public final void searchInventories(Context context, int gameId, String gameName, int startIndex, String orderBy) {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("startIndex", String.valueOf(startIndex));
        if (gameId != 0) {
            hashMap.put("gameID", String.valueOf(gameId));
        }
        if (!StringUtil.isEmpty(gameName)) {
            hashMap.put("gameName", gameName);
        }
        if (!StringUtil.isEmpty(orderBy)) {
            hashMap.put("orderBy", orderBy);
        }
        // Same path and parameters as requestInventories. Only the request id differs (48 instead
        // of 42).
        RequestManager2.getInstance().execute(new BaseUrlRequest(48, "/trade/inventories", TradeInfo.class, hashMap));
    }

    @Override
    public final void requestTradeMyInventoriesData(Context context, int type, int status, int userId, int startIndex) {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("type", String.valueOf(type));
        hashMap.put("status", String.valueOf(status));
        hashMap.put("startIndex", String.valueOf(startIndex));
        // A userId of 0 leaves out userID, so the query isn't tied to a specific user id.
        if (userId != 0) {
            hashMap.put("userID", String.valueOf(userId));
        }
        RequestManager2.getInstance().execute(new BaseUrlRequest(43, "/trade/my_inventories", TradeInfo.class, hashMap));
    }

    @Override
    public final void requestMyPlayedGame(Context context, int startIndex) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("startIndex", String.valueOf(startIndex));
        BaseUrlRequest gameRequest = new BaseUrlRequest(44, "/user/played_game", new MyPlayTypeToken(this).getType(), hashMap);
        gameRequest.disable();
        // GamesResponseParser passes on only the reply's "games" array, which matches the
        // List<TradeInfo.MyPlay> type given to the request.
        RequestManager2.getInstance().execute(gameRequest, new GamesResponseParser(this));
    }

    @Override
    public final void requestChildAccountList(Context context, String gameBundleId) {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("gameBundleId", gameBundleId);
        BaseUrlRequest gameRequest = new BaseUrlRequest(45, "/user/child_user", TradeChildAccountInfo.class, hashMap);
        gameRequest.disable();
        RequestManager2.getInstance().execute(gameRequest);
    }

    @Override
    public final void requestProductDetail(Context context, String inventoryId) {
        // The inventory id goes into the path rather than the parameters, so no parameter map is
        // sent.
        RequestManager2.getInstance().execute(new BaseUrlRequest(46, "/trade/inventory/" + inventoryId, ProductDetailInfo.class, null));
    }

    @Override
    public final void requestOrder(Context context, int i, String str, RequestCallback2 apiCallback) {
        Map<String, String> hashMap = new HashMap<>();
        // TradeService names these parameters price (i) and inventoryId (str). The price is sent
        // exactly as given, with no scaling.
        hashMap.put("inventoryID", str);
        hashMap.put("price", String.valueOf(i));
        JsonRequest("/trade/order", 1, hashMap, new OrderCallback(this, apiCallback.getOwner(), apiCallback));
    }

    @Override
    public final void requestPay(Context context, OrderInfo orderInfo, int i, RequestCallback2 apiCallback) {
        Map<String, String> hashMap = new HashMap<>();
        // The payment form copies the order fields one by one. Ids and the fee rate are sent as
        // decimal text, and the amount and fee go through StringUtil.formatAmount.
        hashMap.put("dealOrderNo", orderInfo.getOrderID());
        hashMap.put("inventoryId", String.valueOf(orderInfo.getInventoryID()));
        hashMap.put("gameId", String.valueOf(orderInfo.getGameID()));
        hashMap.put("gameName", orderInfo.getGameName());
        hashMap.put("buyerId", String.valueOf(orderInfo.getUserID()));
        hashMap.put("buyerName", orderInfo.getUserName());
        hashMap.put("sellerId", String.valueOf(orderInfo.getSellerID()));
        hashMap.put("sellerName", orderInfo.getSellerName());
        hashMap.put("cliPrice", StringUtil.formatAmount(orderInfo.getAmountToPay()));
        hashMap.put("fee", StringUtil.formatAmount(orderInfo.getFee()));
        hashMap.put("feeRate", String.valueOf(orderInfo.getFeeRate()));
        hashMap.put("childUserId", String.valueOf(orderInfo.getChildUserID()));
        hashMap.put("childUserName", orderInfo.getChildUserName());
        hashMap.put("osType", "a");
        // i selects the pay channel: 0, 1 and 2 each set a channel name, and any other value sends
        // no payChannel at all.
        switch (i) {
            case 0:
                hashMap.put("payChannel", "ALIPAY");
                break;
            case 1:
                hashMap.put("payChannel", "WECHAT ");
                break;
            case 2:
                hashMap.put("payChannel", "RCOIN");
                break;
            default:
                break;
        }
        // This is the only call here that uses SDKJsonRequest. Its URL comes from
        // ConfirmDialogListenerFactory.getTradePayUrl instead of a relative path.
        SDKJsonRequest(ConfirmDialogListenerFactory.getTradePayUrl(), 1, hashMap, new BodyExtractCallback(this, apiCallback.getOwner(), apiCallback));
    }

    @Override
    public final void requestVerifyPayPassword(Context context, String str, RequestCallback2 apiCallback) {
        Map<String, String> hashMap = new HashMap<>();
        // Only the MD5 digest of the password leaves the device, never the text the user typed.
        hashMap.put("password", ByteUtils.generateMd5(str));
        JsonRequest("/user/validate_pay_password", 1, hashMap, new PayPasswordCallback(this, apiCallback.getOwner(), apiCallback));
    }

    @Override
    public final void requestLockInventory(Context context, String str, RequestCallback2 apiCallback) {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("orderID", str);
        hashMap.put("op", "2");
        JsonRequest("/trade/inventory/lock", 0, hashMap, new TradeLockPassThroughCallback(this, apiCallback.getOwner(), apiCallback));
    }

    @Override
    public final void requestOrderDetail(Context context, int i, int i2, RequestCallback2 apiCallback) {
        Map<String, String> hashMap = new HashMap<>();
        // Zero ids are left out, so the request can carry orderID, inventoryID, both, or neither.
        if (i != 0) {
            hashMap.put("orderID", String.valueOf(i));
        }
        if (i2 != 0) {
            hashMap.put("inventoryID", String.valueOf(i2));
        }
        JsonRequest("/trade/detail", 0, hashMap, new OrderDetailCallback2(this, apiCallback.getOwner(), apiCallback));
    }

    @Override
    public final void requestOrderState(Context context, String str, RequestCallback2 apiCallback) {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("orderID", str);
        // apiCallback itself is passed as the owner, whereas most methods here pass
        // apiCallback.getOwner().
        JsonRequest("/trade/result", 0, hashMap, new IntResultCallback(this, apiCallback, apiCallback));
    }

    @Override
    public final void commitInventory(Context context, TradeItem tradeItem, RequestCallback2 apiCallback) {
        String accessToken;
        // Guests are sent to the login screen and nothing is posted. The callback gets no result
        // in this case.
        if (ManagerRegistry.findManager(UserService.class).isGuest()) {
            NavigationUtil.getInstance().toLogin(context, true);
            return;
        }
        String toJson = JsonParser.getGson().toJson(tradeItem);
        Logger.d("commitInventory jsonString :", toJson);
        // An inventory id of 0 posts to /trade/inventory, and any other id posts to
        // /trade/inventory/<id>. Both carry the access token as a query parameter, so id 57 gives
        // "/trade/inventory/57?accessToken=…".
        if (tradeItem.getInventoryId() == 0) {
            accessToken = ManagerRegistry.findManager(UserService.class).getAuthInfo().getAccessToken();
            accessToken = String.format(Locale.CHINESE, "/trade/inventory%s?accessToken=%s", new Object[]{"", accessToken});
        } else {
            String inventoryPath = "/" + tradeItem.getInventoryId();
            accessToken = ManagerRegistry.findManager(UserService.class).getAuthInfo().getAccessToken();
            accessToken = String.format(Locale.CHINESE, "/trade/inventory%s?accessToken=%s", new Object[]{inventoryPath, accessToken});
        }
        // The body is tradeItem's JSON rather than form parameters, so the parameter map is null.
        JsonRequest(accessToken, 1, null, toJson, new TradeGameCallback(this, apiCallback.getOwner(), apiCallback));
    }

    @Override
    public final void requestUpdateInventoryPrice(Context context, int i, String str, RequestCallback2 apiCallback) {
        Map hashMap = new HashMap<>();
        // The price is multiplied by 100 before sending, so 12 becomes "1200". The int product
        // wraps for prices above about 21.4 million.
        hashMap.put("price", "" + i * 100);
        hashMap.put("inventoryID", str);
        JsonRequest("/trade/update_price", 1, hashMap, new PriceUpdateCallback2(this, apiCallback, apiCallback));
    }

    @Override
    public final void saleOffInventory(Context context, int inventoryId, RequestCallback2 apiCallback) {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("inventoryID", String.valueOf(inventoryId));
        // The request uses the same owner pattern as the other calls that take a callback: the
        // caller's owner plus a relaying callback.
        JsonRequest("/trade/inventory/shelve", 0, hashMap, new ShelveCallback(this, apiCallback.getOwner(), apiCallback));
    }

    @Override
    public final void upLoadImageToQN(final Context context, final List<String> list, final RequestCallback2 apiCallback) {
        // The check runs before any request is made, so a call from the main thread fails at once
        // and the callback hears nothing.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new RuntimeException("TradeManager:upLoadImageToQN只运行在子线程");
        }
        // The token request goes straight to RequestManager as a JsonDownLoadRequest.
        // QiniuTokenListener continues the chain once the token arrives.
        RequestManager.getRequestManager().addRequest(new JsonDownLoadRequest(0, ManagerHost.getReqUrlParams(false), "https://adminapi.gamestore.example/qiniu/token", new QiniuTokenListener(this, list, apiCallback)));
    }

    // Uploads the images one after another, replacing each local path with its remote URL.
    final void upLoadImage(int index, UploadManager uploadManager, String token, String host, List<String> list, RequestCallback2 apiCallback) {
        // Any index outside the list ends the chain as a success. An empty list therefore reports
        // code 0 at once, and the list is returned unchanged.
        if (index < 0 || index >= list.size()) {
            Logger.d(this.tag, "上传图片成功 " + list.toString());
            apiCallback.onResult(0, "", list);
            return;
        }
        // Before each upload the callback receives -301 with the index. For example, three images
        // produce progress calls for 0, 1 and 2, then a final code 0 with the list.
        apiCallback.onResult(-301, "", Integer.valueOf(index));
        // The upload key is null. The completion handler carries every argument needed to call
        // this method again with index + 1.
        uploadManager.put(list.get(index), null, token, new ImageUploadCompletion(this, list, index, uploadManager, token, host, apiCallback), null);
    }

    @Override
    public final void onMemoryLow() {
    }
}
