/*
 * Stores the game returned by the app-config request on H5gManagerImpl when the request succeeds.
 */
package unnamed;

import com.fenrelor.syb.model.GameInfo;

final class MgCatFishingGameCallback extends RequestCallback2 {
    final H5gManagerImpl manager;

    MgCatFishingGameCallback(H5gManagerImpl h5gManagerImpl) {
        super(null);
        this.manager = h5gManagerImpl;
    }

    @Override
    public final void onResult(int code, String msg, Object... args) {
        if (code == 0) {
            GameInfo gameInfo = (GameInfo) args[0];
            // A null game, or one with game id 0, leaves any earlier stored game in place.
            if (gameInfo != null && gameInfo.getGameId() != 0) {
                this.manager.mgCatFishingGame = gameInfo;
            }
        }
    }
}
