/*
 * Captures the generic type List<GiftPkgInfo> as a TypeToken so that requestH5PkgList can declare
 * that result type.
 */
package unnamed;

import com.fenrelor.syb.model.GiftPkgInfo;

import com.google.gson.reflect.TypeToken;
import java.util.List;

final class GiftPkgListTypeToken extends TypeToken<List<GiftPkgInfo>> {
    final H5gManagerImpl manager;

    GiftPkgListTypeToken(H5gManagerImpl h5gManagerImpl) {
        this.manager = h5gManagerImpl;
    }
}
