package unnamed;

import com.fenrelor.syb.model.SkinInfo;

import org.json.JSONException;
import org.json.JSONObject;

final class SkinSetCallback extends RequestCallback2 {
    final RequestCallback2 callback;
    final SkinManager manager;

    SkinSetCallback(SkinManager skinManager, Object obj, RequestCallback2 apiCallback) {
        super(obj);
        this.manager = skinManager;
        this.callback = apiCallback;
    }

    @Override
    public final void onResult(int i, String str, Object... objArr) {
        try {
            if (i == 0) {
                String string = new JSONObject((String) objArr[0]).getString("data");
                SkinInfo skinInfo = JsonParser.getGson().fromJson(string, SkinInfo.class);
                if (skinInfo.getSkinSet() != null && skinInfo.getSkinSet().size() > 0) {
                    this.manager.loadSkin((SkinInfo.Skin) skinInfo.getSkinSet().get(0), this.callback);
                } else if (skinInfo.getSkinSet() != null && skinInfo.getSkinSet().size() == 0) {
                    this.manager.resetDefaultSkin();
                    if (this.callback != null) {
                        this.callback.onResult(i, "no skin");
                    }
                } else if (this.callback != null) {
                    this.callback.onResult(i, "no skin");
                }
                return;
            }
            if (this.callback != null) {
                this.callback.onResult(i, str);
            }
        } catch (JSONException e) {
            if (this.callback != null) {
                this.callback.onResult(-20001, str);
            }
        }
    }
}
