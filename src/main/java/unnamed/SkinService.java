package unnamed;

import android.app.Application;

import com.fenrelor.syb.model.SkinInfo$Skin;

public interface SkinService extends BaseService {
    SkinInfo$Skin getCurrentSkin();

    void initSkin(Application application);

    void loadCacheSkin();

    void requestSkins(ApiCallback apiCallback);
}
