/*
 * Opens an H5 game through the H5 game service, using the recommend adapter's context cast to
 * Activity.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.fenrelor.syb.model.GameInfo;

final class OpenGameClickListener2 implements View.OnClickListener {
        final BookGameAdapter gameAdapter;
        private final GameInfo gameInfo;

        OpenGameClickListener2(BookGameAdapter gameAdapter, GameInfo gameInfo) {
            this.gameAdapter = gameAdapter;
            this.gameInfo = gameInfo;
        }

        @Override
        public void onClick(View v) {
            ManagerRegistry.findManager(H5GameService.class).openGame((Activity) gameAdapter.owner.context, gameInfo.getGameId(), gameInfo.getGameBundleId());
        }
    }
