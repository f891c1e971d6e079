/*
 * Delivers the game-detail reply to NewGameDetailActivity: the GameDetailInfo in payload[0] goes
 * to updateData with false. On the special path the error is shown and, for -1001, the activity
 * finishes.
 */
package unnamed;

import android.content.Context;

import com.fenrelor.syb.client.game.NewGameDetailActivity;
import com.fenrelor.syb.model.GameDetailInfo;

/**
 * 描述: 详情界面请求服务器的回调
 */
public final class NewGameDetailRequestCallback extends ToastingCallback {

    final NewGameDetailActivity activity;

    public NewGameDetailRequestCallback(NewGameDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected final void onSuccess(int resultCode, String desc, Object... payload) {
        GameDetailInfo info = (GameDetailInfo) payload[0];
        activity.updateData(info, false);
    }

    @Override
    protected final void onSpecial(int resultCode, String desc, Object... payload) {
        UiUtils.showRequestError(activity, resultCode, desc);
        // -1001 is the only code that closes the screen; every other code leaves it open after the
        // error is shown.
        if (resultCode == -1001) {
            activity.finish();
        }
    }

    @Override
    protected final boolean hasSpecialCase(int resultCode) {
        return true;
    }
}
