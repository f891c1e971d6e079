/*
 * Parses the top-up package list reply's data field into ActInfo and forwards it; no server time
 * is applied and nothing is cached.
 */
package unnamed;

import com.fenrelor.syb.model.ActInfo;

import org.json.JSONException;
import org.json.JSONObject;

final class TopUpPackageListCallback extends RequestCallback2
{

    final ActivityManager2 manager;
    final RequestCallback2 callback;

    TopUpPackageListCallback(ActivityManager2 activityManager, Object owner, RequestCallback2 apiCallback)
    {
        super(owner);
        this.manager = activityManager;
        this.callback = apiCallback;
    }

    @Override
    public void onResult(int errcode, String errmsg, Object... args)
    {
        try
        {
            Logger.debug(manager.tag, "code = %d", errcode);
            if (errcode == 0)
            {
                String jsonResponse = (String) args[0];
                JSONObject jsonObject = new JSONObject(jsonResponse);
                String strData = jsonObject.getString("data");
                ActInfo actInfo = JsonParser.getGson().fromJson(strData, ActInfo.class);
                // Passes the server's errmsg through on success, unlike the special-topic
                // callbacks.
                callback.onResult(0, errmsg, actInfo);
            } else
            {
                callback.onResult(errcode, errmsg);
            }
        } catch (JSONException e)
        {
            //若捕捉到json解析异常，作为请求失败回调
            Logger.error(manager.tag, "e = ", e);
            // Unlike the sibling callbacks, the parse-failure report carries an empty message
            // instead of errmsg.
            callback.onResult(-20001, "");
        }
    }
}
