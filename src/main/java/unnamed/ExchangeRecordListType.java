/*
 * Gson TypeToken subclass capturing ExchangeRecordInfos as the response type that
 * requestExchangeRecord gives its request parameters.
 */
package unnamed;

import com.fenrelor.syb.model.ExchangeRecordInfos;
import com.google.gson.reflect.TypeToken;

final class ExchangeRecordListType extends TypeToken<ExchangeRecordInfos> {
    final CreditsManager creditsManager;

    ExchangeRecordListType(CreditsManager creditsManager) {
        this.creditsManager = creditsManager;
    }
}
