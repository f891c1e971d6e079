/*
 * Handles the game info request for the compensation screen. If the game has a cover, the image is
 * loaded async and CompensationCoverBitmapCallback finishes the work. Without one, the default
 * image is set and the data passed on right away. A null result does nothing.
 */
package unnamed;

import android.content.Context;

import com.fenrelor.syb.R;
import com.fenrelor.syb.client.myself.compensation.CompensationActivity;
import com.fenrelor.syb.model.GameInfoList;

public final class CompensationGameCallback extends ToastingCallback {
    final CompensationActivity activity;

    public CompensationGameCallback(CompensationActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected final void onSuccess(int code, String message, Object... params) {
        GameInfoList gameInfoList = (GameInfoList) params[0];
        if (gameInfoList != null) {
            if (!StringUtil.isBlank(gameInfoList.getCover())) {
                activity.loadIconBitmap(gameInfoList.getCover(), new CompensationCoverBitmapCallback(this, gameInfoList));
            } else {
                activity.backgroundImage.setImageResource(R.drawable.avater_default);
                activity.onDataChanged(gameInfoList);
            }
        }
    }

    @Override
    protected final boolean hasSpecialCase(int code) {
        return true;
    }

    @Override
    protected final void onSpecial(int code, String message, Object... params) {
        // On failure the adapter shows its load-failed state before the error is shown.
        activity.adapter.showLoadFailed();
        UiUtils.showRequestError(activity, code, message);
    }
}
