/*
 * Runs the app-upgrade step of the popup chain. run stores the chain and starts an upgrade check,
 * and UpgradeCheckCallback then chooses between showing a prompt, advancing the chain or starting
 * a silent Wi-Fi download. The listener objects share this controller's downloading flag, download
 * request and upgrade info. The network listener is registered as soon as the controller is built.
 */
package unnamed;

import android.support.v4.app.FragmentActivity;

import com.fenrelor.syb.manager.event.INetworkEvent;
import com.fenrelor.syb.manager.event.IUpgradeEvent;
import com.fenrelor.syb.model.UpgradeInfo;
import com.fenrelor.syb.util.base.EventCenter;
import com.fenrelor.syb.volley1.request.FileDownLoadRequest;

import java.io.File;

public class AppUpgradeController implements AnnouncementAction{

    FragmentActivity activity;
    boolean downloading;
    AnnouncementCallback chain;

    IUpgradeEvent upgradeEventListener = new UpgradeEventListener(this);
    INetworkEvent networkListener = new NetworkChangeListener(this);
    FileDownLoadRequest downloadRequest;
    UpgradeInfo upgradeInfo;

    public AppUpgradeController(FragmentActivity activity) {
        this.activity = activity;
        // Registration happens in the constructor rather than in run, so network changes are seen
        // before any check has stored a download request.
        EventCenter.addHandler(networkListener);
    }

    @Override
    public final void run(AnnouncementCallback chain) {
        this.chain = chain;
        ManagerRegistry.findManager(AppUpgrader.class).checkUpgrade(new UpgradeCheckCallback(this, activity));
    }

    /**
     * The APK counts as ready when the saved path is a regular file and its MD5 matches; when no
     * MD5 is given, any such file is accepted. A file whose MD5 does not match is deleted and
     * false is returned.
     */
    static boolean isApkReady(UpgradeInfo upgradeInfo) {
        boolean apkReady = false;
        if (upgradeInfo.getLoaclSavePath() != null && FileUtils2.isRegularFile(upgradeInfo.getLoaclSavePath())) {
            File apkFile = new File(upgradeInfo.getLoaclSavePath());
            if (StringUtil.isEmpty(upgradeInfo.getAppmd5()) || Md5Checker.verify(upgradeInfo.getAppmd5(), apkFile)) {
                apkReady = true;
            } else {
                FileUtils2.deleteFile(upgradeInfo.getLoaclSavePath());
            }
        }
        return apkReady;
    }


}
