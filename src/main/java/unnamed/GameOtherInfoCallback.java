package unnamed;

import android.content.Context;

import com.fenrelor.syb.client.game.detail.old.GameDetailInfoActivity;
import com.fenrelor.syb.model.GameDetailInfo;

/**
 * Result of the legacy detail page's /gameother/getgameotherinfo request: the other info (gift
 * packages, strategies, servers, top-ups, trades) is merged into the page's detail.
 */
public final class GameOtherInfoCallback extends ToastingCallback {
    final GameDetailInfoActivity activity;

    public GameOtherInfoCallback(GameDetailInfoActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected final void onSuccess(int code, String msg, Object... data) {
        activity.updateData((GameDetailInfo) data[0]);
    }
}
