/*
 * Decodes a successful response into a CompensationInfo for the downstream callback. It reads the
 * body's "data" string, restores escaped newlines and lets Gson decode it. Other codes pass
 * through with their message, and a JSONException becomes -20001.
 */
package unnamed;

import com.fenrelor.syb.model.CompensationInfo;

import org.json.JSONException;
import org.json.JSONObject;

final class CompensationCallback extends RequestCallback2 {
  final RequestCallback2 callback;
  final DownloadGameManager manager;

  @Override
  public final void onResult(int state, String errMsg,
      Object... results) {
    try {
      Logger.info(this.manager.tag, "code = %d", Integer.valueOf(state));
      if (state == 0) {
        // Only JSONException is caught, so a missing first argument or a Gson syntax error
        // propagates instead of becoming -20001.
        String resultStr = (String) results[0];
        CompensationInfo compensationInfo = (CompensationInfo) GsonFactory.getGson().fromJson(
            new JSONObject(resultStr).getString("data").replace("\\n", "\n"),
            new CompensationTypeToken(this).getType());
        if (this.callback != null) {
          this.callback.onResult(0, "", compensationInfo);
        }
      } else if (this.callback != null) {
        this.callback.onResult(state, errMsg);
      }
    } catch (JSONException e) {
      Logger.error(this.manager.tag, "e = ", e);
      if (this.callback != null) {
        this.callback.onResult(-20001, "");
      }
    }
  }

  CompensationCallback(DownloadGameManager downloadGameManager,
      Object attach, RequestCallback2 callback) {
    super(attach);
    this.manager = downloadGameManager;
    this.callback = callback;
  }
}
