/*
 * Captures the generic type List<GiftPkgInfo> through a TypeToken subclass so the gift-package
 * request can be given that full type.
 */
package unnamed;

import com.fenrelor.syb.model.GiftPkgInfo;

import com.google.gson.reflect.TypeToken;
import java.util.List;

final class GiftPkgListToken extends TypeToken<List<GiftPkgInfo>> {
    final H5gManager owner;

    GiftPkgListToken(H5gManager owner) {
        this.owner = owner;
    }
}
