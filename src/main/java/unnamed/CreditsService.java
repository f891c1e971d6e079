package unnamed;

import android.support.v4.app.FragmentActivity;

import com.fenrelor.syb.model.PrizeInfo;

public interface CreditsService extends BaseService {
    void exchangePrize(FragmentActivity fragmentActivity, PrizeInfo prizeInfo);

    void requestCreditsBalance();

    void requestCreditsDetail(int i, int i2);

    void requestCreditsList();

    /**
     * Only the exchange and address-record requests report through a caller's callback; the other
     * requests take none.
     */
    void requestExchange(PrizeInfo prizeInfo, ResultCallback resultCallback);

    void requestExchangeRecord(int i, int i2);

    void requestPrizeDetail(int i);

    void requestRecordUserAddr(String str, String str2, String str3, ResultCallback resultCallback);

    void requestUserAddr();
}
