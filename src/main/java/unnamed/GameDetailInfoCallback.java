package unnamed;

import android.content.Context;

import com.fenrelor.syb.client.game.detail.old.GameDetailInfoActivity;
import com.fenrelor.syb.model.GameDetailInfo;

/**
 * Result of the legacy detail page's /game/getgameinfo request: the detail is merged into the page.
 * A failure closes the loading dialog and shows the error; -1001 also closes the page.
 */
public final class GameDetailInfoCallback extends ToastingCallback {
    final GameDetailInfoActivity activity;

    public GameDetailInfoCallback(GameDetailInfoActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected final void onSuccess(int code, String msg, Object... data) {
        activity.updateData((GameDetailInfo) data[0]);
    }

    @Override
    protected final boolean hasSpecialCase(int code) {
        return true;
    }

    @Override
    protected final void onSpecial(int code, String msg, Object... data) {
        UiUtils.dismissLoadingDialog();
        UiUtils.showRequestError(activity, code, msg);
        if (code == -1001) {
            activity.finish();
        }
    }
}
