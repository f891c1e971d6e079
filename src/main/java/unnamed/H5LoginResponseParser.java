/*
 * Turns a child-user login reply into the JSON handed to the H5 game. It rejects guests, adds the
 * client's access token, game id and bundle id, and strips two server fields. It also reports the
 * first child account's login to the server through the owning manager. Both failure paths first
 * send -1102 to the caller's callback and then throw JsonParseException, so no result text is
 * produced.
 */
package unnamed;

import android.support.v4.util.ArrayMap;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.util.Map;

final class H5LoginResponseParser implements ResponseParser {
    final H5gManager owner;
    final RequestCallback2 callback;
    final int gameId;
    final String bundleId;

    H5LoginResponseParser(H5gManager owner, RequestCallback2 callback, int gameId, String bundleId) {
        this.owner = owner;
        this.callback = callback;
        this.gameId = gameId;
        this.bundleId = bundleId;
    }

    @Override
    public final String parse(String data) {

        // Login is checked again here because the session can lapse between sending the request
        // and parsing its reply; true means the user is a guest.
        if (owner.checkLoginStatusAndNotify()) {
            callback.onResult(-1102, "登录失败", "");
            throw new JsonParseException("h5g h5_login error ,client no logged in");
        }

        new JsonParser();
        JsonElement element = JsonParser.parseString(data);

        if (element instanceof JsonObject) {
            JsonObject json = element.getAsJsonObject();
            // add client fields, drop "@type" and "gameInfo"
            json.addProperty("accessToken", ManagerRegistry.findManager(UserService.class).getAuthInfo().getAccessToken());
            json.addProperty("gameId", gameId);
            json.addProperty("bundleId", bundleId);
            json.remove("@type");
            json.remove("gameInfo");
            // record login event
            Map<String, String> map = new ArrayMap<String, String>();
            // Expects at least one child account: an empty childAccounts array makes get(0) throw,
            // and only the first account is reported.
            JsonArray accounts = json.get("childAccounts").getAsJsonArray();
            JsonObject object = accounts.get(0).getAsJsonObject();
            String childUserID = object.get("childUserID").getAsString();
            map.put("childUserID", childUserID);
            owner.childrenLoginEvent(map);
            // return json
            return json.toString();
        } else {
            callback.onResult(-1102, "登录失败", "");
            throw new JsonParseException("h5g h5_login json parse error");
        }
    }
}
