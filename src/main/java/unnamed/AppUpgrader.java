package unnamed;

import com.fenrelor.syb.model.UpgradeInfo;
import com.fenrelor.syb.volley1.request.FileDownLoadRequest;

/**
 * App upgrade service, registered by AppManagerLoader with UpgradeManager behind it.
 */
public interface AppUpgrader extends BaseService {

    /**
     * 当前可升级的信息，已是最新版本时为null。
     */
    UpgradeInfo getUpgradeInfo();

    /**
     * 当前应用的版本名。
     */
    String getAppVersion();

    /**
     * 向服务器检查升级，结果交给callback。
     */
    void checkUpgrade(RequestCallback2 callback);

    /**
     * 下载新版本安装包，已下载且校验通过时直接安装。
     */
    void downVersion(UpgradeInfo upgradeInfo);

    /**
     * 在WiFi下静默下载新版本安装包，返回下载请求以便取消。
     */
    FileDownLoadRequest autoDownloadWhenWifi(UpgradeInfo upgradeInfo);
}
