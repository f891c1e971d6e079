/*
 * Download listener for hot-fix patches. On success, it checks the file against the MD5 in the
 * owner's patchInfo and either loads the file through HotFixManager.loadApk or deletes it.
 */
package unnamed;

import com.fenrelor.syb.model.HotFixUpgradeInfo;
import com.fenrelor.syb.volley1.request.FileDownLoadRequest;
import com.fenrelor.syb.volley1.request.lisenter.FileDownListener;

import java.io.File;

final class PatchDownloadListener extends FileDownListener {
    @Override
    public final void onFinish(long time) {
    }

    @Override
    public final void onProgress(FileDownLoadRequest request, long downloaded, long total, File file) {
        super.onProgress(request, downloaded, total, file);
    }

    @Override
    public final void onStart(long time) {
        super.onStart(time);
    }

    @Override
    public final void onDownLoadSucc(FileDownLoadRequest request, File file) {
        super.onDownLoadSucc(request, file);
        if (file == null) {
            return;
        }
        HotFixUpgradeInfo info = this.owner.patchInfo;
        String patchMd5 = info != null ? info.getPatchMd5() : null;
        // Missing patchInfo, an empty MD5 or a mismatch all delete the file, so an unverified
        // patch is never handed to Tinker.
        if (StringUtil.isNullOrEmpty(patchMd5) || !Md5Checker.verify(patchMd5, file)) {
            FileUtils2.deleteFile(file.getAbsolutePath());
            return;
        }
        this.owner.loadApk(file);
    }

    @Override
    public final void onDownLoadFail(FileDownLoadRequest request, int errorCode, String errorMessage, File file) {
        // A failed download is not retried here.
        super.onDownLoadFail(request, errorCode, errorMessage, file);
    }

    final HotFixManager owner;

    PatchDownloadListener(HotFixManager hotFixManager) {
        owner = hotFixManager;
    }
}
