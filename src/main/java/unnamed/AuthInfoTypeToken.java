/*
 * Gson type token for AuthInfo that only stores the session it was built with.
 */
package unnamed;

import com.fenrelor.syb.model.AuthInfo;
import com.google.gson.reflect.TypeToken;

final class AuthInfoTypeToken
        extends TypeToken<AuthInfo> {

    final AuthSession authSession;


    AuthInfoTypeToken(AuthSession session) {
        this.authSession = session;
    }
}
