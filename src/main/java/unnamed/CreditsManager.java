/*
 * Sends the credits-store HTTP requests and drives prize exchange. Each request method builds
 * SdkRequestParams with a debug or production path, chosen by ConfigService.isDebugService, and
 * puts it on RequestManager2, sometimes with a filter that reshapes the response JSON. Exchange
 * starts at exchangePrize, which hands its body to ProceedIfLoginedAspect as an ExchangePrizeTask;
 * that body shows a confirm dialog. PrizeClickListener then routes by prize type to finalExchange
 * or exchangeMaterial, which may first collect and record a shipping address before
 * requestExchange. A successful exchange lowers the prize's local points and posts event 10 on
 * EventBus.
 */
package unnamed;

import android.support.v4.app.FragmentActivity;
import android.view.Gravity;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.PrizeInfo;
import com.fenrelor.syb.model.PrizeListInfo;
import com.fenrelor.syb.widget.dialog.PrizeReceivingInfoDialog;

import java.util.HashMap;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CreditsManager extends ManagerHost implements CreditsApi {
    /**
     * Join point descriptions for requestUserAddr and exchangePrize, filled in once by
     * initJoinPoints during class initialization.
     */
    private static JoinPoint.StaticPart requestUserAddrPart;
    private static JoinPoint.StaticPart exchangePrizePart;

    static {
        // Runs before any instance exists, so the makeJP calls in requestUserAddr and
        // exchangePrize always find both static parts set.
        initJoinPoints();
    }

    // join point metadata used by the woven aspects
    private static void initJoinPoints() {
        Factory factory = new Factory("CreditsManager.java", CreditsManager.class);
        requestUserAddrPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "requestUserAddr", "com.fenrelor.syb.manager.gameservice.CreditsManager", "", "", "", "void"),
                145);
        exchangePrizePart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "exchangePrize", "com.fenrelor.syb.manager.gameservice.CreditsManager",
                        "android.support.v4.app.FragmentActivity:com.fenrelor.syb.model.PrizeInfo", "activity:prizeInfo", "",
                        "void"), 183);
    }

    @Override
    public void requestUserAddr() {
        JoinPoint joinPoint = Factory.makeJP(requestUserAddrPart, this, this);
        // The same join point object is passed twice, once as a JoinPoint and once cast to
        // ProceedingJoinPoint; the real request is sent by requestUserAddrBody.
        requestUserAddrAdvice(this, joinPoint, GuestCheckAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

    // guests do not get their address requested
    private static final void requestUserAddrAdvice(CreditsManager manager, JoinPoint joinPoint, GuestCheckAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // The guest check asks the UserService registered in ManagerRegistry. For a guest the
        // method returns without sending anything and without calling any callback.
        if (!ManagerRegistry.findManager(UserService.class).isGuest()) {
            requestUserAddrBody(manager, proceedingJoinPoint);
        }
    }

    /**
     * Sends the consignee lookup with PrizeInfo as the response type, and registers
     * ConsigneeFilter to remove the "id" member from the response JSON.
     */
    private static final void requestUserAddrBody(CreditsManager manager, JoinPoint joinPoint) {
        ConfigService networkMonitor = ManagerRegistry.findManager(ConfigService.class);
        // The debug path starts with a port, :8007, and a /portal prefix, while the production
        // path starts at /integral. Every request below repeats this pattern.
        SdkRequestParams builder = new SdkRequestParams(506,
                networkMonitor.isDebugService() ? ":8007/portal/rest/api/exchange/getconsigneeinfo.shtml"
                        : "/integral/rest/api/exchange/getconsigneeinfo.shtml", PrizeInfo.class, null);

        builder.disable();

        RequestManager2.getInstance().put(builder, new ConsigneeFilter(manager));
    }

    @Override
    public void onMemoryLow() {

    }

    @Override
    public void requestCreditsList() {
        ConfigService networkMonitor = ManagerRegistry.findManager(ConfigService.class);
        SdkRequestParams builder = new SdkRequestParams(502,
                networkMonitor.isDebugService() ? ":8007/portal/rest/api/exchange/listgoodsforapp.shtml"
                        : "/integral/rest/api/exchange/listgoodsforapp.shtml", PrizeListInfo.class, null);

        builder.disable();

        RequestManager2.getInstance().put(builder);
    }

    @Override
    public void requestPrizeDetail(int goodsId) {
        HashMap<String, String> params = new HashMap<String, String>();
        // goodsId goes as its decimal text, so 42 is sent as "42".
        params.put("goodsId", String.valueOf(goodsId));

        ConfigService networkMonitor = ManagerRegistry.findManager(ConfigService.class);
        SdkRequestParams builder = new SdkRequestParams(501,
                networkMonitor.isDebugService() ? ":8007/portal/rest/api/exchange/getgoodsinfobyid.shtml"
                        : "/integral/rest/api/exchange/getgoodsinfobyid.shtml", PrizeInfo.class, params);

        builder.disable();

        // PrizeDetailFilter lifts out the nested "goods" object and copies the top-level
        // userPoints into it, so the PrizeInfo result carries the user's points.
        RequestManager2.getInstance().put(builder, new PrizeDetailFilter(this));
    }

    @Override
    public void requestCreditsBalance() {
        ConfigService networkMonitor = ManagerRegistry.findManager(ConfigService.class);
        // The response type is String because BalanceFilter reduces the JSON to the balance value
        // alone. Unlike every other request here, this one does not call disable().
        SdkRequestParams builder = new SdkRequestParams(503,
                networkMonitor.isDebugService() ? ":8007/portal/rest/api/accountapi/getbalance.shtml"
                        : "/integral/rest/api/accountapi/getbalance.shtml", String.class, null);

        RequestManager2.getInstance().put(builder, new BalanceFilter(this));
    }

    @Override
    public void requestCreditsDetail(int pageNumber, int pageSize) {

        HashMap<String, String> params = new HashMap<>();
        // Paging values go as text: pageNumber 2 with pageSize 20 sends pageNo=2 and pageSize=20.
        params.put("pageNo", String.valueOf(pageNumber));
        params.put("pageSize", String.valueOf(pageSize));

        ConfigService networkMonitor = ManagerRegistry.findManager(ConfigService.class);
        // The response type comes from CreditDetailListType.getType(), a Gson TypeToken for
        // CreditDetailInfo.
        SdkRequestParams builder = new SdkRequestParams(504,
                networkMonitor.isDebugService() ? ":8007/portal/rest/api/accountapi/getbalancedetail.shtml"
                        : "/integral/rest/api/accountapi/getbalancedetail.shtml", new CreditDetailListType(this).getType(), params);

        builder.disable();

        RequestManager2.getInstance().put(builder);
    }

    @Override
    public void requestExchangeRecord(int pageNumber, int pageSize) {
        HashMap<String, String> params = new HashMap<>();
        params.put("pageNo", String.valueOf(pageNumber));
        params.put("pageSize", String.valueOf(pageSize));

        ConfigService networkMonitor = ManagerRegistry.findManager(ConfigService.class);
        // ExchangeRecordListType supplies ExchangeRecordInfos as the response type.
        SdkRequestParams builder = new SdkRequestParams(505,
                networkMonitor.isDebugService() ? ":8007/portal/rest/api/exchange/getexchangerecord.shtml"
                        : "/integral/rest/api/exchange/getexchangerecord.shtml", new ExchangeRecordListType(this).getType(), params);

        builder.disable();

        RequestManager2.getInstance().put(builder);
    }

    @Override
    public void requestRecordUserAddr(String name, String tel, String addr, RequestCallback2 callback) {
        HashMap<String, String> params = new HashMap<String, String>();
        // The form fields map to the server's names: consignee, phone and address.
        params.put("consignee", name);
        params.put("phone", tel);
        params.put("address", addr);

        ConfigService networkMonitor = ManagerRegistry.findManager(ConfigService.class);
        // This constructor form also takes the caller's RequestCallback2, which receives the
        // outcome. finalExchange passes an ExchangeIgnoreTypeCallback here.
        SdkRequestParams builder = new SdkRequestParams(0,
                networkMonitor.isDebugService() ? ":8007/portal/rest/api/exchange/addconsigneeinfo.shtml"
                        : "/integral/rest/api/exchange/addconsigneeinfo.shtml", PrizeInfo.ExchangeResult.class, params, callback);

        builder.disable();

        RequestManager2.getInstance().put(builder);
    }

    @Override
    public void requestExchange(final PrizeInfo prizeInfo, final RequestCallback2 callback) {
        // A null prize is reported straight to the callback with status -1 and a parameter-error
        // message, and no request is sent. The callback itself must be non-null.
        if (prizeInfo == null) {
            callback.onResult(-1, "参数错误");
            return;
        }

        HashMap<String, String> params = new HashMap<String, String>();
        // The id becomes text by string concatenation, so an id of 7 is sent as "7".
        params.put("id", prizeInfo.getId() + "");

        ConfigService networkMonitor = ManagerRegistry.findManager(ConfigService.class);
        SdkRequestParams builder = new SdkRequestParams(0,
                networkMonitor.isDebugService() ? ":8007/portal/rest/api/exchange/exchangegoods.shtml"
                        : "/integral/rest/api/exchange/exchangegoods.shtml", PrizeInfo.ExchangeResult.class, params, callback);

        builder.disable();

        RequestManager2.getInstance().put(builder);
    }

    /**
     * Body of exchangePrize, run by ExchangePrizeTask.proceed when ProceedIfLoginedAspect lets the
     * call proceed.
     */
    static final void exchangePrizeBody(CreditsManager manager, FragmentActivity activity, PrizeInfo prizeInfo, JoinPoint joinPoint) {
        // A missing activity or prize shows a parameter-error toast in place of the dialog.
        if (activity == null || prizeInfo == null) {
            UiUtils.showToast("参数错误");
            return;
        }

        // The confirm dialog shows the prize title, with Gravity.CENTER passed to setMessage. Its
        // OK button goes to PrizeClickListener, which picks the path by prize type.
        DialogFactory.createAlertDialog(activity, null,
                ResourceUtil.getString(R.string.duihuan_alert, prizeInfo.getTitle()))
                .create().setMessage(Gravity.CENTER)
                .setPositiveButton("确定", new PrizeClickListener(manager, prizeInfo, activity))
                .getDialogFragment();
    }

    @Override
    public void exchangePrize(final FragmentActivity activity, final PrizeInfo prizeInfo) {
        JoinPoint joinPoint = Factory.makeJP(exchangePrizePart, this, this, activity, prizeInfo);
        ProceedIfLoginedAspect aspect = ProceedIfLoginedAspect.getInstance();
        // The order of this array (manager, activity, prize, join point) must match the casts in
        // ExchangePrizeTask.proceed, which reads indexes 0 to 3.
        Object[] args = {this, activity, prizeInfo, joinPoint};
        // The body is wrapped in a task instead of being called directly, so proceedIfLogined
        // decides whether exchangePrizeBody runs.
        aspect.proceedIfLogined(new ExchangePrizeTask(args).linkInvocation());
    }

    final void notifyPrizeWasExchanged(PrizeInfo mPrizeInfo) {
        mPrizeInfo.setSurplusConsume();
        // Points are lowered locally by the prize cost, and the balance is not read again from the
        // server. With 500 points and a 120-credit prize, the stored value becomes 380.
        mPrizeInfo.setUserPoints(mPrizeInfo.getUserPoints() - mPrizeInfo.getCredits());
        // Event code 10 carries the updated prize to subscribers.
        EventBus.getInstance().post(10, mPrizeInfo);
    }

    /**
     * Sends the exchange request whatever the prize type. The loading indicator shown here is
     * dismissed by ExchangeResultCallback on both outcomes.
     */
    final void finalExchangeIgnoreType(FragmentActivity activity, final PrizeInfo mPrizeInfo) {
        UiUtils.showLoading(activity);

        // The request goes through the CreditsApi registered in ManagerRegistry rather than
        // through this instance directly. This manager is passed both as owner and as callback
        // host.
        ManagerRegistry.findManager(CreditsApi.class)
                .requestExchange(mPrizeInfo, new ExchangeResultCallback(this, this, mPrizeInfo, activity)
                );
    }

    final void finalExchange(final FragmentActivity activity, final PrizeInfo mPrizeInfo) {
        // Null inputs return silently, with no toast and no loading indicator.
        if (mPrizeInfo == null || activity == null) {
            return;
        }

        UiUtils.showLoading(activity);

        // Material prizes first record the consignee details held on the prize.
        // ExchangeIgnoreTypeCallback continues to the exchange only on status 0, so a failed
        // address save never sends the exchange request.
        if (mPrizeInfo.isMaterialType()) {
            ManagerRegistry.findManager(CreditsApi.class).requestRecordUserAddr(mPrizeInfo.getName(), mPrizeInfo.getPhoneNumber(), mPrizeInfo.getAddress(),
                    new ExchangeIgnoreTypeCallback(this, activity, activity, mPrizeInfo));
        } else {
            finalExchangeIgnoreType(activity, mPrizeInfo);
        }
    }

    final void exchangeMaterial(final FragmentActivity activity, final PrizeInfo mPrizeInfo) {
        if (mPrizeInfo == null || activity == null) {
            return;
        }

        // Without stored receiving details, the user enters them in PrizeReceivingInfoDialog,
        // seeded with whatever the prize already holds. Otherwise the stored details are shown for
        // confirmation.
        if (!mPrizeInfo.hasPrizeReceivingMsg()) {
            openAddressDialog(activity, mPrizeInfo.getName(), mPrizeInfo.getPhoneNumber(),
                    mPrizeInfo.getAddress(), new AddressInputCallback(this, mPrizeInfo, activity)
            );
        } else {
            // ExchangeConfirmListener on this dialog's OK button calls finalExchange, which
            // records the address before exchanging.
            DialogFactory.createAlertDialog(activity, null, ResourceUtil.getString(R.string.duihuan_alert_real_type,
                    mPrizeInfo.getName(), mPrizeInfo.getPhoneNumber(), mPrizeInfo.getAddress()))
                    .setPositiveButton("确定", new ExchangeConfirmListener(this, activity, mPrizeInfo))
                    .create().getDialogFragment();
        }
    }

    /**
     * The dialog is shown with a null tag through the activity's support fragment manager. The
     * callback given to setReceivingInfo is its only link back; exchangeMaterial passes an
     * AddressInputCallback.
     */
    private void openAddressDialog(FragmentActivity activity, String name, String tel, String addr, PrizeInfoCallback callback) {
        final PrizeReceivingInfoDialog mDialog = new PrizeReceivingInfoDialog();
        mDialog.setReceivingInfo(callback, name, tel, addr);
        mDialog.show(activity.getSupportFragmentManager(), null);
    }

}
