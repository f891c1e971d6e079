/*
 * Parses a theme's game-list reply from its data field into SpecialTopicInfoList.Detail and
 * forwards it; failures forward only the code and message.
 */
package unnamed;

import com.fenrelor.syb.model.SpecialTopicInfoList;

import org.json.JSONException;
import org.json.JSONObject;

final class SpecialTopicDetailCallback2 extends RequestCallback2
{

    final ActivityManager2 manager;
    final RequestCallback2 callback;

    SpecialTopicDetailCallback2(ActivityManager2 activityManager, Object owner, RequestCallback2 apiCallback)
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
                String jsonRequest = (String) args[0];
                JSONObject jsonObject = new JSONObject(jsonRequest);
                String dataString = jsonObject.getString("data");
                SpecialTopicInfoList.Detail detail = JsonParser.getGson().fromJson(dataString, SpecialTopicInfoList.Detail.class);
                // Success always reports an empty message and drops errmsg.
                callback.onResult(0, "", detail);
            } else
            {
                callback.onResult(errcode, errmsg);
            }
        } catch (JSONException e)
        {
            Logger.error(manager.tag, "e = ", e);
            // JSON errors, such as a missing data field, become -20001 and keep the original
            // message.
            callback.onResult(-20001, errmsg);
        }
    }
}
