/*
 * Gson type token for AuthInfo, which AuthSession.setAuthInfo passes to the JSON parser as the
 * target type.
 */
package unnamed;

import com.fenrelor.syb.model.AuthInfo;
import com.google.gson.reflect.TypeToken;

final class AuthInfoTypeReference
        extends TypeToken<AuthInfo> {

    final AuthSession authSession;


    AuthInfoTypeReference(AuthSession session) {
        this.authSession = session;
    }
}
