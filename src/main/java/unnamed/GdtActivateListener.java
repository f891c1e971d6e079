/*
 * Handles the response to the activation request. A failure is only logged with the request. A
 * success body is parsed as JSON and its "code" is logged, and code 0 is also recorded as the
 * event_gdt_activate_response statistic.
 */
package unnamed;

import com.fenrelor.syb.volley1.VolleyError;
import com.fenrelor.syb.volley1.request.JsonDownLoadRequest;
import com.fenrelor.syb.volley1.request.lisenter.ResultListener;

import org.json.JSONException;
import org.json.JSONObject;

//http激活回调
final class GdtActivateListener implements ResultListener {
  final DownloadGameManager manager;

  GdtActivateListener(DownloadGameManager downloadGameManager) {
    this.manager = downloadGameManager;
  }

  @Override
  public final void onFail(Object requestObj, VolleyError volleyError) {
    JsonDownLoadRequest request = (JsonDownLoadRequest) requestObj;
    Logger.error(this.manager.tag, "request = " + request + "; " + volleyError);
  }

  @Override
  public final void onSuccess(Object request, Object result) {
    // This cast sits outside the try, so a non-String result is not caught; every exception inside
    // the try is only logged.
    String body = (String) result;
    try {
      JSONObject json = new JSONObject(body);
      int code = json.getInt("code");
      if (code == 0) {
        StatisticsUtil.recordEvent("event_gdt_activate_response");
      }
      Logger.info(this.manager.tag, "ret = " + code);
    } catch (JSONException e) {
      Logger.error(this.manager.tag, "e = ", e);
    } catch (Exception e) {
      Logger.error(this.manager.tag, "e = ", e);
    }
  }
}
