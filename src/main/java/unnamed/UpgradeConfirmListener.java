/*
 * Confirms an app upgrade: it resets the HotFixService patch id to 0, then installs the downloaded
 * APK from the path stored in the UpgradeInfo, using the profile fragment's activity.
 */
package unnamed;

import android.content.DialogInterface;

import com.fenrelor.syb.client.myself.MySelfFragment;
import com.fenrelor.syb.model.UpgradeInfo;

public final class UpgradeConfirmListener implements DialogInterface.OnClickListener {
    final MySelfFragment fragment;
    final UpgradeInfo info;

    public UpgradeConfirmListener(final MySelfFragment fragment, final UpgradeInfo info) {
        this.fragment = fragment;
        this.info = info;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        ManagerRegistry.findManager(HotFixService.class).setPatchId(0);
        ApkInstaller.installApk(this.fragment.getActivity(), this.info.getLoaclSavePath());
    }
}
