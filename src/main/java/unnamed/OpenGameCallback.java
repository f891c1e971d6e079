/*
 * Finishes openGame by first dismissing the loading indicator. On success it opens the H5 game
 * screen with the game's download URL, name and icon from the returned H5GameInfo. On failure it
 * shows the request error in the same activity.
 */
package unnamed;

import android.app.Activity;

import com.fenrelor.syb.model.H5GameInfo;
import com.fenrelor.syb.util.NavigationUtil;

final class OpenGameCallback extends RequestCallback2 {
    final H5gManager outer;
    final Activity activity;
    final int gameId;
    final String bundleId;

    OpenGameCallback(H5gManager h5gManager, Activity activity, int gameId, String bundleId) {
        super(null);
        this.outer = h5gManager;
        this.activity = activity;
        this.gameId = gameId;
        this.bundleId = bundleId;
    }

    @Override
    public final void onResult(int errcode, String errmsg, Object... result) {
        UiUtils.dismissLoadingDialog();
        if (0 == errcode) {
            // A zero error code is taken to mean that result[0] holds the H5GameInfo.
            H5GameInfo h5GameInfo = (H5GameInfo) result[0];
            NavigationUtil.getInstance().toH5Game(this.activity, this.gameId, this.bundleId, h5GameInfo.getGameDownloadUrl(), h5GameInfo.getGameName(), h5GameInfo.getGameIcon());
        } else {
            UiUtils.showRequestError(this.activity, errcode, errmsg);
        }
    }
}
