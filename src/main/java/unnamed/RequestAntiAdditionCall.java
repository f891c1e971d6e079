package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;

public final class RequestAntiAdditionCall extends ewf
{
  public RequestAntiAdditionCall(Object[] state)
  {
    super(state);
  }

  @Override
  public final Object a()
  {
    H5gManager.requestAntiAddition_aroundBody2((H5gManager)this.a[0], Conversions.intValue(this.a[1]), (JoinPoint)this.a[2]);
    return null;
  }
}
