/*
 * Names GiftPkgInfo as the Gson target type for GiftPkgCallback2's package lookup reply.
 */
package unnamed;

import com.fenrelor.syb.model.GiftPkgInfo;
import com.google.gson.reflect.TypeToken;

final class GiftPkgTypeToken extends TypeToken<GiftPkgInfo> {
    final GiftPkgCallback2 parent;

    GiftPkgTypeToken(GiftPkgCallback2 pkgCallback2) {
        super();
        parent = pkgCallback2;
    }
}
