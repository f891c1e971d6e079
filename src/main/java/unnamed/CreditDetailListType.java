/*
 * Gson TypeToken subclass whose getType captures CreditDetailInfo as the response type that
 * requestCreditsDetail gives its request parameters.
 */
package unnamed;

import com.fenrelor.syb.model.CreditDetailInfo;
import com.google.gson.reflect.TypeToken;

final class CreditDetailListType extends TypeToken<CreditDetailInfo> {
    final CreditsManager creditsManager;

    CreditDetailListType(CreditsManager creditsManager) {
        this.creditsManager = creditsManager;
    }
}
