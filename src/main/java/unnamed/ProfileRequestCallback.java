package unnamed;

import com.fenrelor.syb.model.UserExtraInfo;

import org.json.JSONException;
import org.json.JSONObject;

final class ProfileRequestCallback
        extends RequestCallback2 {

    final UserAuthManager manager;

    final RequestCallback2 callback;


    ProfileRequestCallback(UserAuthManager paramAccountManager, Object paramObject, RequestCallback2 paramApiCallback) {
        super(paramObject);
        this.manager = paramAccountManager;
        this.callback = paramApiCallback;
    }

    @Override
    public final void onResult(int code, String message, Object... args) {
        try {
            Logger.debug(this.manager.tag, "request = %s, code = %d", new Object[]{"/user/profile", Integer.valueOf(code)});
            UserExtraInfo localUserExtraInfo = null;
            if (code == 0) {
                message = (String) args[0];
                JSONObject localJSONObject = new JSONObject(message);
                message = localJSONObject.getString("data");
                String serverTime = localJSONObject.getString("serverTime");

                UserExtraInfo userExtraInfo = (UserExtraInfo) JsonParser.getInstance().fromJson(message, UserExtraInfo.class);
                localUserExtraInfo = userExtraInfo;
                this.manager.updateAuthorInfo(userExtraInfo);
                message = serverTime;
            }
            if (this.callback != null) {
                this.callback.onResult(code, message, localUserExtraInfo);
                return;
            }
        } catch (JSONException localJSONException) {
            Logger.info(this.manager.tag, "e = ", localJSONException);
            if (this.callback != null) {
                this.callback.onResult(-20001, "", new Object[0]);
            }
        }
    }
}
