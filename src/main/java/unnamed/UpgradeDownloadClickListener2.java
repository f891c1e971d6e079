/*
 * A dialog button handler that starts downloading the given upgrade through AppUpgrader, then
 * shows a toast saying the download has begun. The UpgradeInfo is captured when the listener is
 * created, so the button downloads exactly that version.
 */
package unnamed;

import android.content.DialogInterface;

import com.fenrelor.syb.client.myself.MySelfFragment;
import com.fenrelor.syb.model.UpgradeInfo;

public final class UpgradeDownloadClickListener2 implements DialogInterface.OnClickListener {
    final MySelfFragment fragment;
    final UpgradeInfo info;

    public UpgradeDownloadClickListener2(MySelfFragment fragment, UpgradeInfo info) {
        this.fragment = fragment;
        this.info = info;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ManagerRegistry.findManager(AppUpgrader.class).downVersion(this.info);
        this.fragment.getActivity();
        UiUtils.showToast("开始下载，可以在通知栏查看下载进度");
    }
}
