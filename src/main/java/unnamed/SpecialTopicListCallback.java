/*
 * Parses the theme list reply in two steps: the data field is parsed again as a JSON object, and
 * its themeInfoList field is turned into a List<SpecialTopicInfo> through a Gson type token and
 * forwarded.
 */
package unnamed;

import com.fenrelor.syb.model.SpecialTopicInfo;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

final class SpecialTopicListCallback extends RequestCallback2
{

    final ActivityManager2 manager;
    final RequestCallback2 callback;

    SpecialTopicListCallback(ActivityManager2 activityManager, Object owner, RequestCallback2 apiCallback)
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
                String jsonData = (String) args[0];
                JSONObject dataObject = new JSONObject(jsonData);
                String dataString = dataObject.getString("data");

                // A data value that is not a JSON object fails here and ends in the -20001 path.
                JSONObject listJsonObject = new JSONObject(dataString);
                String strTheme = listJsonObject.getString("themeInfoList");
                // A type token is needed because the List element type would otherwise be lost to
                // erasure.
                Type type = new SpecialTopicListTypeToken(this).getType();
                List<SpecialTopicInfo> themeInfoList = JsonParser.getGson().fromJson(strTheme, type);

                callback.onResult(0, "", themeInfoList);
            } else
            {
                callback.onResult(errcode, errmsg);
            }
        } catch (JSONException e)
        {
            Logger.error(manager.tag, "e = ", e);
            callback.onResult(-20001, errmsg);
        }
    }
}
