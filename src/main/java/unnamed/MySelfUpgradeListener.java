/*
 * Mirrors the upgrade download state into the fragment's isCreated flag: it is set on start and on
 * each progress report, and cleared on success or download failure. MySelfClickListener reads the
 * flag to refuse a new upgrade check while a download runs.
 */
package unnamed;

import com.fenrelor.syb.client.myself.MySelfFragment;
import com.fenrelor.syb.manager.event.IUpgradeEvent;

public final class MySelfUpgradeListener implements IUpgradeEvent {
    final MySelfFragment fragment;

    public MySelfUpgradeListener(MySelfFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onStart() {
        fragment.isCreated = true;
    }

    @Override
    public final void onUpgradeProgress(long current, long total, String url) {
        fragment.isCreated = true;
    }

    @Override
    public final void onSucc() {
        fragment.isCreated = false;
    }

    @Override
    public final void onUpgradeDownloadFailed(String url) {
        fragment.isCreated = false;
    }
}
