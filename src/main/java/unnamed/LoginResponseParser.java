/*
 * Turns the child-user login reply into the JSON text handed to the game, and reports the child
 * login along the way. Both failure paths call the callback with -1102 before throwing
 * JsonParseException, so the caller hears of the failure even though parsing aborts.
 */
package unnamed;

import android.support.v4.util.ArrayMap;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.util.Map;

final class LoginResponseParser implements ResponseParser {
    final H5gManagerImpl manager;
    final RequestCallback2 callback;
    final int gameId;
    final String bundleId;

    LoginResponseParser(H5gManagerImpl h5gManagerImpl, RequestCallback2 resultCallback, int loginGameId, String loginBundleId) {
        this.manager = h5gManagerImpl;
        this.callback = resultCallback;
        this.gameId = loginGameId;
        this.bundleId = loginBundleId;
    }

    @Override
    public final String parse(String responseText) {
        // Checked again when the reply arrives, because the user may have become a guest after
        // login was called.
        if (this.manager.checkLoginStatusAndNotify()) {
            this.callback.onResult(-1102, "登录失败", "");
            throw new JsonParseException("h5g h5_login error ,client no logged in");
        }
        JsonElement rootElement = new JsonParser().parse(responseText);
        if (rootElement instanceof JsonObject) {
            JsonObject responseObject = rootElement.getAsJsonObject();
            // Adds accessToken, gameId and bundleId, then removes "@type" and "gameInfo"; for
            // example, gameId 7 and bundle "b" add "gameId":7 and "bundleId":"b".
            responseObject.addProperty("accessToken", ManagerRegistry.findManager(UserService.class).getAuthInfo().getAccessToken());
            responseObject.addProperty("gameId", Integer.valueOf(this.gameId));
            responseObject.addProperty("bundleId", this.bundleId);
            responseObject.remove("@type");
            responseObject.remove("gameInfo");
            Map<String, String> eventParams = new ArrayMap<>();
            // Only the first child account is reported; a missing or empty childAccounts array
            // throws here.
            eventParams.put("childUserID", responseObject.get("childAccounts").getAsJsonArray().get(0).getAsJsonObject().get("childUserID").getAsString());
            this.manager.childrenLoginEvent(eventParams);
            return responseObject.toString();
        }
        this.callback.onResult(-1102, "登录失败", "");
        throw new JsonParseException("h5g h5_login json parse error");
    }
}
