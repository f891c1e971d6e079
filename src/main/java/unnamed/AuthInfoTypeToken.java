package unnamed;

import com.fenrelor.syb.model.AuthInfo;

final class AuthInfoTypeToken
        extends bao<AuthInfo> {

    final AuthSession authSession;


    AuthInfoTypeToken(AuthSession paramAuthSession) {
        this.authSession = paramAuthSession;
    }
}
