package unnamed;

import org.aspectj.lang.JoinPoint;

public final class RequestAntiAdditionCall extends ewf
{
  public RequestAntiAdditionCall(Object[] state)
  {
    super(state);
  }

  @Override
  public final Object a()
  {
    H5gManager.requestAntiAddition_aroundBody2((H5gManager)this.a[0], ewg.a(this.a[1]), (JoinPoint)this.a[2]);
    return null;
  }
}
