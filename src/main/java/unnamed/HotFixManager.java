/*
 * Checks the server for a Tinker hot-fix patch, downloads and verifies it, then hands it to
 * Tinker. checkUpgrade sends the app version and the stored patch id, and PatchUpgradeCallback
 * stores the reply in patchInfo and calls downPatch. PatchDownloadListener then checks the MD5
 * against patchInfo and calls loadApk, and onMergePatchResult persists patchInfo's id on success.
 * patchInfo is the state shared across these steps.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.fenrelor.syb.app.App;
import com.fenrelor.syb.model.HotFixUpgradeInfo;
import com.fenrelor.syb.volley1.request.FileDownLoadRequest;
import com.fenrelor.syb.volley1.request.RequestManager;
import com.tencent.tinker.lib.tinker.TinkerInstaller;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public final class HotFixManager extends ManagerHost implements HotFixService {
	private Context context;
	/**
	 * Set by PatchUpgradeCallback before downloading; read for the MD5 check and for the id saved
	 * after a successful merge.
	 */
	HotFixUpgradeInfo patchInfo;

	public HotFixManager(Context mContext) {
		context = mContext;
	}

	@Override
	public void init() {
		super.init();
		// Tinker must be installed before a patch is handed to it; App installs it when the
		// process did not start through SimpleTinkerInApplication.
		App.getAppContext();
	}

	@Override
	public void onMemoryLow() {

	}

	@Override
	public void checkUpgrade() {
		// If the package lookup fails, these stay null and 0, and those defaults are still sent to
		// the server.
		String versionName = null;
		int versionCode = 0;
		try {
			PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			versionName = pInfo.versionName;
			versionCode = pInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			Logger.warn(tag, "getAppVersion failed exception: ", e);
		}
		int patchId = getPatchId();
		Map<String, String> params = new HashMap<>();
		params.put("versionName", versionName);
		params.put("versionCode", String.valueOf(versionCode));
		params.put("platform", "android");
		params.put("patchId", String.valueOf(patchId));
		Logger.info(tag, "versionName =  " + versionName + " versionCode =  "+ versionCode + " patchId =  " + patchId);
		// The callback captures the patch id sent here, so the reply is compared against that same
		// value.
		JsonRequest("/app/check_patch_upgrade", 0, params, new PatchUpgradeCallback(this, this, patchId));
	}

	@Override
	public int getPatchId() {
		// Returns 0 when no patch id has ever been stored.
		return ResourceUtil.getSharedPrefs("CommonInfoPref").getInt("hot_fix_upgrade_patch_id", 0);
	}

	@Override
	public void setPatchId(int patchId) {
		ResourceUtil.getSharedPrefs("CommonInfoPref").putInt("hot_fix_upgrade_patch_id", patchId);
	}

	@Override
	public void onMergePatchResult(boolean result) {
		StringBuilder builder = new StringBuilder();
		builder.append("patchId = ");
		builder.append(patchInfo != null ? String.valueOf(patchInfo.getPatchId()) : "null");
		builder.append(" && hotfix result =  " + result);
		System.out.println(builder.toString());
		StatisticsUtil.logEvent("event_hotfix_patch_result", builder.toString());
		// Only a successful merge with known patchInfo updates the stored id; after a failure, the
		// next check still sends the old id.
		if (result) {
			if (patchInfo != null) {
				setPatchId(patchInfo.getPatchId());
			}
		}
	}

	public void downPatch(String patchMd5, String downloadUrl){
		String fileName = getDownloadFilePath("hotfix_patch.apk");
		// A file left at the fixed path is reused only when its MD5 matches; with an empty
		// expected MD5 or a mismatch, it is deleted and downloaded again.
		if (FileUtils2.isRegularFile(fileName)) {
			File file = new File(fileName);
			if (!StringUtil.isNullOrEmpty(patchMd5) && Md5Checker.verify(patchMd5, file)) {
				loadApk(file);
				return;
			}
			FileUtils2.deleteFile(fileName);
		}
		// Downloads to the same fixed path, so a later patch overwrites the earlier file.
		FileDownLoadRequest request = new FileDownLoadRequest(downloadUrl, fileName, "", new PatchDownloadListener(this));
		RequestManager.getRequestManager().addRequest(request);
	}

	public void loadApk(File file){
		if (file.exists()){
			TinkerInstaller.onReceiveUpgradePatch(context, file.getAbsolutePath());
		}
	}

	private String getDownloadFilePath(String downFileName) {
		String dir = ScreenAdapter.getPathManager().getDirectory("patch");
		File directory = new File(dir);
		directory.mkdirs();
		String downPath = directory.getAbsolutePath();
		// Joins with exactly one slash: "/x/patch" and "/x/patch/" both give
		// "/x/patch/hotfix_patch.apk".
		if (downPath.endsWith("/")) {
			return downPath + downFileName;
		}

		return downPath + "/" + downFileName;
	}
}
