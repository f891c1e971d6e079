package unnamed;

import com.fenrelor.syb.model.ExchangeRecordInfos;

/**
 * getType() supplies the response type for requestExchangeRecord.
 */
final class ExchangeRecordListType extends TypeToken<ExchangeRecordInfos> {
    final CreditsManager creditsManager;

    ExchangeRecordListType(CreditsManager creditsManager) {
        this.creditsManager = creditsManager;
    }
}
