/*
 * Owns the app's skin state. It sets up the skin engine, loads a skin chosen from the server's
 * skin set or restored from the cache, and keeps the active skin both in memory (currentSkin) and
 * as JSON in the cache. requestSkins fetches the set, SkinSetCallback picks a skin and calls
 * loadSkin or resetDefaultSkin, and SkinLoadCallback records a successful load. Call initSkin
 * before loadCacheSkin, which does nothing until then.
 */
package unnamed;

import android.app.Application;
import android.text.TextUtils;

import com.fenrelor.syb.model.SkinInfo;

public final class SkinManager extends ManagerHost implements SkinService {
    private String cacheKey = "cache_skins";
    SkinInfo.Skin currentSkin;
    private boolean initialized;

    @Override
    public final void initSkin(Application application) {
        SkinEngine engine = SkinEngine.init(application);
        AppSkinInflater inflater = new AppSkinInflater();
        engine.inflaters.add(inflater);
        // Only loadCacheSkin checks this flag. loadSkin, requestSkins and resetDefaultSkin call
        // the engine without it.
        this.initialized = true;
    }

    @Override
    public final void loadCacheSkin() {
        if (isInit()) {
            SkinInfo.Skin cacheSkinInfo = getCacheSkinInfo();
            if (cacheSkinInfo != null) {
                // Restoring from the cache passes no callback, so its success or failure is only
                // logged by SkinLoadCallback.
                loadLocalSkin(cacheSkinInfo, null);
            }
        }
    }

    public final boolean isInit() {
        return this.initialized;
    }

    @Override
    public final void requestSkins(RequestCallback2 apiCallback) {
        JsonRequest("/app/skinset", 0, null, new SkinSetCallback(this, this, apiCallback));
    }

    @Override
    public final SkinInfo.Skin getCurrentSkin() {
        return this.currentSkin;
    }

    public final void resetDefaultSkin() {
        // Clears the engine's skin by loading an empty name, then drops currentSkin and overwrites
        // the cached JSON with an empty string.
        SkinEngine.getInstance().loadSkin("", null, -1);
        this.currentSkin = null;
        saveSkinInfo("");
    }

    public final void loadLocalSkin(SkinInfo.Skin skin, RequestCallback2 apiCallback) {
        // The skin's type string is what the engine loads. The callback is bound to this skin
        // object, so only this skin can become current on success.
        SkinEngine.getInstance().loadSkin(skin.getSkinType(), new SkinLoadCallback(this, skin, apiCallback), 0);
    }

    public final void loadSkin(SkinInfo.Skin skin, RequestCallback2 apiCallback) {
        // The checks run in order. A null skin is an error, and a skin whose name matches the
        // current one reports success without reloading. Otherwise a skin of type 0 is loaded.
        if (skin == null) {
            apiCallback.onResult(-1, "error skin");
        } else if (this.currentSkin != null && TextUtils.equals(skin.getSkinName(), this.currentSkin.getSkinName())) {
            apiCallback.onResult(0, "skin already loaded");
        } else if (skin.getType() == 0) {
            loadLocalSkin(skin, apiCallback);
        }
    }

    final void saveSkinInfo(String skinJson) {
        // The file name comes from cacheKey and "skinset". getCacheSkinInfo reads the same name,
        // so the two must stay in step.
        CacheUtil.put(getCacheFileName(this.cacheKey, "skinset"), skinJson);
    }

    private SkinInfo.Skin getCacheSkinInfo() {
        String cached = CacheUtil.get(getCacheFileName(this.cacheKey, "skinset"), String.class);
        return JsonParser.getGson().fromJson(cached, SkinInfo.Skin.class);
    }

    @Override
    public final void onMemoryLow() {
    }
}
