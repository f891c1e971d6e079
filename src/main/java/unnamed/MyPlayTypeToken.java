/*
 * Captures the generic type List<TradeInfo.MyPlay> so that getType() can describe the played-game
 * list to the request layer.
 */
package unnamed;

import com.fenrelor.syb.model.TradeInfo;

import com.google.gson.reflect.TypeToken;
import java.util.List;

final class MyPlayTypeToken extends TypeToken<List<TradeInfo.MyPlay>> {
    final TradeManager manager;

    MyPlayTypeToken(TradeManager tradeManager) {
        this.manager = tradeManager;
    }
}
