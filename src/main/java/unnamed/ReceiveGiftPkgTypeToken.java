/*
 * Lets Gson map a receive-package reply into GiftPkgInfo through the type that getType() returns.
 */
package unnamed;

import com.fenrelor.syb.model.GiftPkgInfo;
import com.google.gson.reflect.TypeToken;

final class ReceiveGiftPkgTypeToken extends TypeToken<GiftPkgInfo> {
    final ReceiveGiftPkgCallback parent;

    ReceiveGiftPkgTypeToken(ReceiveGiftPkgCallback pkgCallback) {
        super();

        parent = pkgCallback;
    }
}
