/*
 * Declares the credits operations: balance, credit details, exchange records, prize details, prize
 * exchange, and reading or recording the user's address.
 */
package unnamed;

import android.support.v4.app.FragmentActivity;

import com.fenrelor.syb.model.PrizeInfo;

public interface CreditsService extends BaseService {
    void exchangePrize(FragmentActivity fragmentActivity, PrizeInfo prizeInfo);

    void requestCreditsBalance();

    void requestCreditsDetail(int pageNumber, int pageSize);

    void requestCreditsList();

    /**
     * Only requestExchange and requestRecordUserAddr take a ResultCallback; the paged calls take a
     * page number and a page size.
     */
    void requestExchange(PrizeInfo prizeInfo, ResultCallback resultCallback);

    void requestExchangeRecord(int pageNumber, int pageSize);

    void requestPrizeDetail(int goodsId);

    void requestRecordUserAddr(String name, String tel, String addr, ResultCallback resultCallback);

    void requestUserAddr();
}
