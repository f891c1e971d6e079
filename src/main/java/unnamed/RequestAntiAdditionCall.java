/*
 * AspectJ around-closure for H5gManager.requestAntiAddition: proceed unpacks the manager, the
 * unboxed game id and the join point, then runs the method body.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;

public final class RequestAntiAdditionCall extends AspectCall
{
  public RequestAntiAdditionCall(Object[] state)
  {
    super(state);
  }

  @Override
  public final Object proceed()
  {
    H5gManager.requestAntiAddition_aroundBody2((H5gManager)this.args[0], Conversions.intValue(this.args[1]), (JoinPoint)this.args[2]);
    return null;
  }
}
