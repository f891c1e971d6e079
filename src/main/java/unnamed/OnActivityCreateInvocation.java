/*
 * Lets an AspectJ around advice run H5gActivity's create body. proceed unpacks the activity, the
 * Bundle and the JoinPoint from args in that order, and returns null.
 */
package unnamed;

import android.os.Bundle;

import com.fenrelor.syb.client.h5g.H5gActivity;
import org.aspectj.lang.JoinPoint;

public final class OnActivityCreateInvocation extends AspectCall {

    @Override
    public Object proceed() {

        H5gActivity.onActivityCreate_aroundBody0((H5gActivity)args[0], (Bundle)args[1], (JoinPoint)args[2]);
        return null;
    }

    public OnActivityCreateInvocation(Object[] args) {
        super(args);
    }
}
