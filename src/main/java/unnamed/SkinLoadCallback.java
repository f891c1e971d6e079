/*
 * Listens to one skin load started by SkinManager.loadLocalSkin. On success it makes that skin the
 * manager's current skin and stores it as JSON, so loadCacheSkin can restore it later.
 */
package unnamed;

import com.fenrelor.syb.model.SkinInfo;

final class SkinLoadCallback implements SkinLoadListener {
    final SkinInfo.Skin skin;
    final RequestCallback2 callback;
    final SkinManager manager;

    SkinLoadCallback(SkinManager skinManager, SkinInfo.Skin skin, RequestCallback2 apiCallback) {
        this.manager = skinManager;
        this.skin = skin;
        this.callback = apiCallback;
    }

    @Override
    public final void onStart() {
        Logger.d("SkinCompatManager", "onStart: ");
    }

    @Override
    public final void onSuccess() {
        Logger.d("SkinCompatManager", "onSuccess: ");
        // The current skin is recorded before the callback runs, so a caller that checks
        // getCurrentSkin from inside the callback already sees the new skin.
        this.manager.currentSkin = this.skin;
        this.manager.saveSkinInfo(JsonParser.getGson().toJson(this.skin));
        if (this.callback != null) {
            this.callback.onResult(0, "skin load success");
        }
    }

    @Override
    public final void onFailed(String message) {
        Logger.d("SkinCompatManager", "onFailed: " + message);
        if (this.callback != null) {
            // A failed load leaves currentSkin and the cache untouched, and reports -1 with the
            // engine's message.
            this.callback.onResult(-1, message);
        }
    }
}
