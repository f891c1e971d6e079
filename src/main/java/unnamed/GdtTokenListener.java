/*
 * Handles the token request response. On code 0 it records a statistic and reads access_token and
 * refresh_token from the JSON text in "data". It then stores the refresh token in the
 * CommonInfoPref store and calls sendGdtActiveRequest with the access token. Failures and parse
 * errors are only logged under the Http tag.
 */
package unnamed;

import com.fenrelor.syb.volley1.VolleyError;
import com.fenrelor.syb.volley1.request.JsonDownLoadRequest;
import com.fenrelor.syb.volley1.request.lisenter.ResultListener;

import org.json.JSONException;
import org.json.JSONObject;

//GDT token 请求回调
final class GdtTokenListener implements ResultListener {
  final DownloadGameManager manager;

  GdtTokenListener(DownloadGameManager downloadGameManager) {
    this.manager = downloadGameManager;
  }

  @Override
  public final void onFail(Object request, VolleyError volleyError) {
    Logger.error("Http", "request = " + ((JsonDownLoadRequest) request) + "; " + volleyError);
  }

  @Override
  public final void onSuccess(Object request, Object result) {
    String body = (String) result;
    try {
      JSONObject json = new JSONObject(body);
      int code = json.getInt("code");
      Logger.info(this.manager.tag, "qing ret = " + code);
      if (code == 0) {
        StatisticsUtil.recordEvent("event_gdt_send_token_response");
        String data = json.getString("data");
        JSONObject dataJson = new JSONObject(data);
        // Both tokens are read before anything is stored. If either key is missing, the
        // JSONException leaves the saved refresh token unchanged and no activation request is
        // sent.
        String accessToken = dataJson.getString("access_token");
        String refreshToken = dataJson.getString("refresh_token");
        ResourceUtil.getPrefStore("CommonInfoPref").putString("cache_gdt_refresh_token", refreshToken);
        Logger.info("Http", "accessToken received");
        this.manager.sendGdtActiveRequest(accessToken);
      }
    } catch (JSONException e) {
      Logger.error("Http", "e = ", e);
    } catch (Exception e) {
      Logger.error("Http", "e = ", e);
    }
  }
}
