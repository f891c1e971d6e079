package com.fenrelor.syb.manager.event;

import com.fenrelor.syb.util.base.IEventHandler;

/**
 * Login state events of the user account.
 */
public interface IAuthEvent extends IEventHandler {

    /**
     * The login state may have changed: isLogin is whether the user is now signed in (not a
     * guest); fromLoginPage is true when the login or register screen sends it.
     */
    void onUserLoginStateChange(boolean isLogin, boolean fromLoginPage);

    /**
     * The server signed the user out (the session was taken over or expired).
     */
    void onUserKickout();
}
