/*
 * Gives Gson's fromJson in GameDetailCallback3 the GameDetailInfo target type through getType().
 */
package unnamed;

import com.fenrelor.syb.model.GameDetailInfo;
import com.google.gson.reflect.TypeToken;

final class GameDetailTypeToken2 extends TypeToken<GameDetailInfo> {
    final GameDetailCallback3 parent;

    GameDetailTypeToken2(GameDetailCallback3 detailCallback3) {
        super();

        parent = detailCallback3;
    }
}
