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

    LoginResponseParser(H5gManagerImpl h5gManagerImpl, RequestCallback2 resultCallback, int i, String str) {
        this.manager = h5gManagerImpl;
        this.callback = resultCallback;
        this.gameId = i;
        this.bundleId = str;
    }

    @Override
    public final String parse(String str) {
        // Login is checked again when the response arrives. For a guest the callback gets -1102
        // and the parse is aborted.
        if (this.manager.checkLoginStatusAndNotify()) {
            this.callback.onResult(-1102, "登录失败", "");
            throw new JsonParseException("h5g h5_login error ,client no logged in");
        }
        JsonElement parse = new JsonParser().parse(str);
        if (parse instanceof JsonObject) {
            JsonObject asJsonObject = parse.getAsJsonObject();
            asJsonObject.addProperty("accessToken", ManagerRegistry.findManager(UserService.class).getAuthInfo().getAccessToken());
            asJsonObject.addProperty("gameId", Integer.valueOf(this.gameId));
            asJsonObject.addProperty("bundleId", this.bundleId);
            // The token, game id and bundle id are added, and @type and gameInfo are removed,
            // before the JSON is returned.
            asJsonObject.remove("@type");
            asJsonObject.remove("gameInfo");
            Map<String, String> arrayMap = new ArrayMap<>();
            // Only the first child account is used, and an empty childAccounts array throws. The
            // login event is sent before the JSON is returned.
            arrayMap.put("childUserID", asJsonObject.get("childAccounts").getAsJsonArray().get(0).getAsJsonObject().get("childUserID").getAsString());
            this.manager.childrenLoginEvent(arrayMap);
            return asJsonObject.toString();
        }
        // A non-object response: the callback gets -1102, then the exception is thrown.
        this.callback.onResult(-1102, "登录失败", "");
        throw new JsonParseException("h5g h5_login json parse error");
    }
}
