package unnamed;

import com.fenrelor.syb.model.GiftPkgInfo;

/**
 * Fixes the type argument to GiftPkgInfo so the type handed to Gson keeps it.
 */
final class GiftPkgTypeToken extends JsonTypeToken<GiftPkgInfo> {
    final GiftPkgCallback2 parent;

    GiftPkgTypeToken(GiftPkgCallback2 pkgCallback2) {
        super();
        parent = pkgCallback2;
    }
}
