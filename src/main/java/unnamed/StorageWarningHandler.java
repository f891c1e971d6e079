/*
 * When a not-enough-storage event arrives, shows a toast from a string resource, using the held
 * activity as its context.
 */
package unnamed;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.BaseActivity;
import com.fenrelor.syb.manager.event.INotEnoughStorageEvent;

public final class StorageWarningHandler implements INotEnoughStorageEvent {
    final BaseActivity activity;

    public StorageWarningHandler(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void notEnoughStorage() {
        UiUtils.showToastRes(activity, R.string.game_detail_vip_price_list);
    }
}
