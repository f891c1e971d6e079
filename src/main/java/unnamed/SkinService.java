/*
 * Contract for the skin feature: engine setup, restoring the cached skin, fetching the server's
 * skin set, and reading the active skin.
 */
package unnamed;

import android.app.Application;

import com.fenrelor.syb.model.SkinInfo;

public interface SkinService extends BaseService {
    SkinInfo.Skin getCurrentSkin();

    void initSkin(Application application);

    void loadCacheSkin();

    void requestSkins(RequestCallback2 apiCallback);
}
