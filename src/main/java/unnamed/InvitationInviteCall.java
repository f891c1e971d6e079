/*
 * Lets proceed() run InvitationActivity's invite body from packed args: the activity, a String and
 * the JoinPoint, in that order; it always returns null.
 */
package unnamed;

import com.fenrelor.syb.client.myself.InvitationActivity;
import org.aspectj.lang.JoinPoint;

public final class InvitationInviteCall extends AspectCall {
    public InvitationInviteCall(Object[] objects) {
        super(objects);
    }

    @Override
    public final Object proceed() {
        InvitationActivity.invite_aroundBody0((InvitationActivity) args[0], (String) args[1], (JoinPoint) args[2]);
        return null;
    }
}
