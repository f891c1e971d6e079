package unnamed;

import com.fenrelor.syb.model.GiftPkgInfo;

/**
 * Fixes the type argument to GiftPkgInfo so the type handed to Gson keeps it.
 */
final class ReceiveGiftPkgTypeToken extends JsonTypeToken<GiftPkgInfo> {
    final ReceiveGiftPkgCallback parent;

    ReceiveGiftPkgTypeToken(ReceiveGiftPkgCallback pkgCallback) {
        super();

        parent = pkgCallback;
    }
}
