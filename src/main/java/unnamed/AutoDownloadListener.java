/*
 * Download listener for background upgrade fetches that shows nothing to the user and only logs
 * progress and failures. On success it records the saved file's absolute path in the manager's
 * upgradeInfo and persists it, so the path survives restarts and is carried forward by
 * CheckUpgradeCallback while the version stays the same.
 */
package unnamed;

import com.fenrelor.syb.model.UpgradeInfo;
import com.fenrelor.syb.volley1.request.FileDownLoadRequest;
import com.fenrelor.syb.volley1.request.lisenter.FileDownListener;

import java.io.File;

final class AutoDownloadListener extends FileDownListener {
        final UpgradeManager manager;
        final UpgradeInfo info;
        final String filePath;

        AutoDownloadListener(UpgradeManager upgradeManager, UpgradeInfo upgradeInfo, String filePath) {
            this.manager = upgradeManager;
            this.info = upgradeInfo;
            this.filePath = filePath;
        }

        @Override
        public void onDownLoadSucc(FileDownLoadRequest request, File file) {
            super.onDownLoadSucc(request, file);
            // Writes into manager.upgradeInfo, not info; the two are the same object only if the
            // manager's copy was passed in.
            manager.upgradeInfo.setLoaclSavePath(file.getAbsolutePath());
            manager.saveUpgradeInfo();
        }

        @Override
        public void onPause() {
            super.onPause();
        }

        @Override
        public void onDownLoadFail(FileDownLoadRequest request, int errorCode, String errorMsg, File downFile) {
            super.onDownLoadFail(request, errorCode, errorMsg, downFile);
            Logger.info(manager.tag, "download version " + info.getVersion() + " fail");
            // Code 1 removes the bad file, falling back to deleting filePath when downFile cannot
            // be deleted; other codes only check space.
            if (errorCode == 1) {
                if (!downFile.delete()) {
                    new File(filePath).delete();
                }
                //报错
                Logger.warn(manager.tag, "apk md5 error!");

            } else {

                // Space is checked only when the content length is known: external storage if
                // mounted, internal otherwise.
                if (request.getContentLength() > 0 && (
                                (StorageUtil.isExternalStorageMounted() && !StorageUtil.hasExternalSpace(request.getContentLength())) ||
                                        (!StorageUtil.isExternalStorageMounted() && !StorageUtil.hasInternalSpace(request.getContentLength()))
                        )) {
                    Logger.warn(manager.tag, "download failed space not enough");
                }
            }
        }

        @Override
        public void onProgress(FileDownLoadRequest request, long progress, long max, File file) {
            super.onProgress(request, progress, max, file);
            Logger.debug(manager.tag, "onProgress: " + progress + " : " + max);
        }
    }
