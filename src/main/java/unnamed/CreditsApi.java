/*
 * Declares the credits operations that CreditsManager implements: the address, prize list, prize
 * detail, balance and paged history requests, plus the prize exchange flow. Only
 * requestRecordUserAddr and requestExchange take a RequestCallback2, which receives their outcome.
 */
package unnamed;

import android.support.v4.app.FragmentActivity;

import com.fenrelor.syb.model.PrizeInfo;

public interface CreditsApi extends BaseService {
    void requestUserAddr();

    void exchangePrize(FragmentActivity activity, PrizeInfo prizeInfo);

    void requestCreditsList();

    void requestPrizeDetail(int goodsId);

    void requestCreditsBalance();

    void requestExchangeRecord(int pageNumber, int pageSize);

    void requestCreditsDetail(int pageNumber, int pageSize);

    void requestRecordUserAddr(String name, String tel, String addr, RequestCallback2 callback);

    void requestExchange(PrizeInfo prizeInfo, RequestCallback2 callback);
}
