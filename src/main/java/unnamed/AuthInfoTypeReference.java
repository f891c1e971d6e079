package unnamed;

import com.fenrelor.syb.model.AuthInfo;

final class AuthInfoTypeReference
        extends bao<AuthInfo> {

    final AuthSession authSession;


    AuthInfoTypeReference(AuthSession paramAuthSession) {
        this.authSession = paramAuthSession;
    }
}
