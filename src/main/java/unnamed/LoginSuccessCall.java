/*
 * Lets proceed() run LoginSuccessCallback.handleLoginSuccess for the callback packed as args[0];
 * args[1] holds the boxed int code, and null is always returned.
 */
package unnamed;

import org.aspectj.runtime.internal.Conversions;

public final class LoginSuccessCall extends AspectCall {
    public LoginSuccessCall(Object[] objects) {
        super(objects);
    }

    @Override
    public final Object proceed() {
        LoginSuccessCallback callback = (LoginSuccessCallback) args[0];
        Conversions.intValue(args[1]);
        LoginSuccessCallback.handleLoginSuccess(callback);
        return null;
    }
}
