/*
 * Turns the reply to the skin-set request into an action on SkinManager. A non-empty set loads its
 * first skin, an empty set resets to the default skin, and an absent set only reports "no skin".
 * Non-zero codes and JSON errors go to the caller's callback, which may be null.
 */
package unnamed;

import com.fenrelor.syb.model.SkinInfo;

import org.json.JSONException;
import org.json.JSONObject;

final class SkinSetCallback extends RequestCallback2 {
    final RequestCallback2 callback;
    final SkinManager manager;

    SkinSetCallback(SkinManager skinManager, Object owner, RequestCallback2 apiCallback) {
        super(owner);
        this.manager = skinManager;
        this.callback = apiCallback;
    }

    @Override
    public final void onResult(int code, String msg, Object... args) {
        try {
            if (code == 0) {
                String skinSetJson = new JSONObject((String) args[0]).getString("data");
                SkinInfo skinInfo = JsonParser.getGson().fromJson(skinSetJson, SkinInfo.class);
                if (skinInfo.getSkinSet() != null && skinInfo.getSkinSet().size() > 0) {
                    // Only the first entry is used. For example, a set of three skins loads the
                    // skin at index 0, and loadSkin then reports to the caller.
                    this.manager.loadSkin(skinInfo.getSkinSet().get(0), this.callback);
                } else if (skinInfo.getSkinSet() != null && skinInfo.getSkinSet().size() == 0) {
                    this.manager.resetDefaultSkin();
                    if (this.callback != null) {
                        this.callback.onResult(code, "no skin");
                    }
                } else if (this.callback != null) {
                    this.callback.onResult(code, "no skin");
                }
                return;
            }
            if (this.callback != null) {
                this.callback.onResult(code, msg);
            }
        } catch (JSONException e) {
            // A body that isn't JSON, or that has no "data" key, is reported as -20001 with the
            // original message.
            if (this.callback != null) {
                this.callback.onResult(-20001, msg);
            }
        }
    }
}
