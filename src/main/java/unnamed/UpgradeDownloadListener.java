/*
 * Listener for a user-started upgrade download that mirrors progress, failure and success in a
 * system notification and in IUpgradeEvent broadcasts through EventCenter. On success it resets
 * the hot-fix patch id and launches the package installer. oldPro is per-download state that
 * limits progress updates to one per whole percent.
 */
package unnamed;

import com.fenrelor.syb.manager.event.IUpgradeEvent;
import com.fenrelor.syb.model.UpgradeInfo;
import com.fenrelor.syb.util.NotifyHelper;
import com.fenrelor.syb.util.base.EventCenter;
import com.fenrelor.syb.volley1.request.FileDownLoadRequest;
import com.fenrelor.syb.volley1.request.lisenter.FileDownListener;

import java.io.File;

final class UpgradeDownloadListener extends FileDownListener {
        final UpgradeManager manager;
        final UpgradeInfo info;
        final String filePath;
        final String fileName;

        UpgradeDownloadListener(UpgradeManager upgradeManager, UpgradeInfo upgradeInfo, String filePath, final String fileName) {
            manager = upgradeManager;
            info = upgradeInfo;
            this.filePath = filePath;
            this.fileName = fileName;
        }

        /**
         * Last percentage reported; it starts at 0, so the first update goes out at 1%.
         */
        private int oldPro = 0;

        @Override
        public void onDownLoadFail(FileDownLoadRequest request, int errorCode, String errorMsg, File downFile) {
            super.onDownLoadFail(request, errorCode, errorMsg, downFile);
            Logger.info(manager.tag, "download version " + info.getVersion() + " fail");
            new StringBuilder("下载新版本").append(info.getVersion()).append("失败，");
            // Default second line of the failure notification; it is replaced when lack of free
            // space is the cause.
            String tip = "请重新下载";

            // Code 1 only deletes the file and logs; it sends no notification or event, unlike
            // every other failure code.
            if (errorCode == 1) {
                if (!downFile.delete()) {
                    new File(filePath).delete();
                }
                //报错
                Logger.warn(manager.tag, "apk md5 error!");

            } else {

                // Space is blamed only when the content length is known and the storage that would
                // be used, external if mounted or else internal, lacks room for it.
                if (request.getContentLength() > 0 && (
                                (StorageUtil.isExternalStorageMounted() && !StorageUtil.hasExternalSpace(request.getContentLength())) ||
                                        (!StorageUtil.isExternalStorageMounted() && !StorageUtil.hasInternalSpace(request.getContentLength()))
                )) {
                    Logger.warn(manager.tag, "download failed space not enough");
                    tip = "磁盘空间不足，请清理后再试试";
                }
                NotifyHelper.notifyUpgrade(info.getDownloadUrl(), info.getVersion(), "下载新版本" + info.getVersion() + "失败", tip, 0, false);
                EventCenter.notifyClients(IUpgradeEvent.class, "onUpgradeDownloadFailed");
            }
        }

        @Override
        public void onDownLoadSucc(FileDownLoadRequest request, File file) {
            super.onDownLoadSucc(request, file);
            Logger.info(manager.tag, "download version " + info.getVersion() + " succ");
            Logger.error(manager.tag, "apk available, do notify if pass final check.");
            NotifyHelper.notifyUpgrade(info.getDownloadUrl(), info.getVersion(), "下载新版本" + info.getVersion() + "完成", fileName, 100, false);
            EventCenter.notifyClients(IUpgradeEvent.class, "onSucc");
            HotFixService hotFixService = ManagerRegistry.findManager(HotFixService.class);
            // The patch id is reset to 0 before installing, as downVersion does for an
            // already-downloaded package.
            hotFixService.setPatchId(0);
            ApkInstaller.installApk(manager.context, file.getAbsolutePath());

        }

        @Override
        public void onStart(long fileSize) {
            super.onStart(fileSize);
            EventCenter.notifyClients(IUpgradeEvent.class, "onStart");
        }

        @Override
        public void onProgress(FileDownLoadRequest request, long progress, long max, File file) {
            super.onProgress(request, progress, max, file);
            // Whole percentage by long division: 5,242,880 of 10,485,760 bytes gives 50, and the
            // size text shows 10.00 MB.
            int pro = (int) ((progress * 100) / max);
            // Only a rise in percentage triggers the notification and event, so each percentage is
            // reported once.
            if (pro - oldPro > 0) {
                oldPro = pro;
                NotifyHelper.notifyUpgrade(info.getDownloadUrl(), info.getVersion(), "下载新版本" + info.getVersion()+"中", "大小:" + String.format("%.2f", max * 1.0F / 1.048576E06F) + "MB, 进度:" + String.format("%d%%", pro), pro, true);
                EventCenter.notifyClients(IUpgradeEvent.class, "onUpgradeProgress", progress, max, String.format("%d%%", pro));
            }
        }
    }
