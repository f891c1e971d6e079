/*
 * Parses the patch-check reply; when the reply names a different patch with a download URL, it
 * records that patch on the HotFixManager and starts the download.
 */
package unnamed;

import com.fenrelor.syb.model.HotFixUpgradeInfo;

import org.json.JSONException;
import org.json.JSONObject;

final class PatchUpgradeCallback extends RequestCallback2 {
  PatchUpgradeCallback(HotFixManager hotFixManager, Object attachment, int patchId) {
    super(attachment);
    owner = hotFixManager;
    this.patchId = patchId;
  }

  final HotFixManager owner;
  final int patchId;

  @Override
  public void onResult(int code, String message, Object... args) {
    // Non-zero codes are dropped without logging.
    if (code != 0) {
      return;
    }
    try {
      // args[0] is the raw response text; its "data" member is read as a string and then parsed by
      // Gson.
      JSONObject tmp = new JSONObject((String) args[0]);
      String s = tmp.getString("data");
      Logger.warn(owner.tag, "request = %s, code = %d, data = %s", "/app/check_upgrade", Integer.valueOf(code), s);
      HotFixUpgradeInfo pui = (HotFixUpgradeInfo) GsonFactory.getGson().fromJson(s, new HotFixUpgradeInfoType(this).getType());
      // An equal id means that patch was already recorded, so stored 7 with reply 7 is skipped
      // while reply 8 downloads.
      if (pui != null && this.patchId != pui.getPatchId() && !StringUtil.isNullOrEmpty(pui.getDownloadUrl())) {
        owner.patchInfo = pui;
        owner.downPatch(pui.getPatchMd5(), pui.getDownloadUrl());
      }
    } catch (JSONException e) {
      Logger.warn(owner.tag, "e = ", e);
    }
  }
}
