/*
 * Handles the /user/profile response: on code 0 it parses data into UserExtraInfo, pushes it into
 * the manager through updateAuthorInfo and passes it on, with the message replaced by the
 * response's serverTime.
 */
package unnamed;

import com.fenrelor.syb.model.UserExtraInfo;

import org.json.JSONException;
import org.json.JSONObject;

final class ProfileRequestCallback
        extends RequestCallback2 {

    final UserAuthManager manager;

    final RequestCallback2 callback;


    ProfileRequestCallback(UserAuthManager userAuthManager, Object owner, RequestCallback2 apiCallback) {
        super(owner);
        this.manager = userAuthManager;
        this.callback = apiCallback;
    }

    @Override
    public final void onResult(int code, String message, Object... args) {
        try {
            Logger.debug(this.manager.tag, "request = %s, code = %d", new Object[]{"/user/profile", Integer.valueOf(code)});
            UserExtraInfo parsedInfo = null;
            if (code == 0) {
                // message is reused: first the raw body, then the data text, and finally the
                // serverTime the caller receives.
                message = (String) args[0];
                JSONObject responseJson = new JSONObject(message);
                message = responseJson.getString("data");
                String serverTime = responseJson.getString("serverTime");

                UserExtraInfo userExtraInfo = JsonParser.getInstance().fromJson(message, UserExtraInfo.class);
                parsedInfo = userExtraInfo;
                this.manager.updateAuthorInfo(userExtraInfo);
                message = serverTime;
            }
            // For a non-zero code the callback gets the server message and a null info.
            if (this.callback != null) {
                this.callback.onResult(code, message, parsedInfo);
                return;
            }
        } catch (JSONException e) {
            // Missing data or serverTime fields report -20001 with an empty message; both are read
            // before updateAuthorInfo, so the manager is left unchanged.
            Logger.info(this.manager.tag, "e = ", e);
            if (this.callback != null) {
                this.callback.onResult(-20001, "", new Object[0]);
            }
        }
    }
}
