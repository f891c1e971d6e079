/*
 * Responds to the not-enough-storage event by showing the game_not_enough_storage string as a
 * toast on the held BaseActivity through UiUtils.
 */
package unnamed;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.BaseActivity;
import com.fenrelor.syb.manager.event.INotEnoughStorageEvent;

public final class NotEnoughStorageListener implements INotEnoughStorageEvent {
    final BaseActivity activity;

    public NotEnoughStorageListener(BaseActivity baseActivity) {
        activity = baseActivity;
    }

    @Override
    public final void notEnoughStorage() {
        UiUtils.showToastRes(activity, R.string.game_not_enough_storage);
    }
}
