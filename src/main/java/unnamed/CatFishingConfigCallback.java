/*
 * Receives the app-config reply and, when it succeeds with a game whose id is nonzero, stores that
 * game on the owning manager so the cat-fishing entrance can be shown.
 */
package unnamed;

import com.fenrelor.syb.model.GameInfo;

final class CatFishingConfigCallback extends RequestCallback2 {
    final H5gManager owner;

    CatFishingConfigCallback(H5gManager owner) {
        super(null);
        this.owner = owner;
    }

    @Override
    public final void onResult(int errcode, String errmsg, Object... result) {
        if (errcode == 0) {
            GameInfo gameInfo = (GameInfo) result[0];
            // A null result or a game id of 0 leaves any earlier stored game in place, and a
            // non-zero error code is ignored.
            if (gameInfo != null && gameInfo.getGameId() != 0) {
                this.owner.catFishingGameInfo = gameInfo;
            }
        }
    }
}
