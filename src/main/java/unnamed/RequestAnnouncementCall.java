package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;

public final class RequestAnnouncementCall extends ewf {
  public RequestAnnouncementCall(Object[] state) {
    super(state);
  }

  @Override
  public final Object a() {
    H5gManager.requestAnnouncement_aroundBody0((H5gManager) this.a[0], Conversions.intValue(this.a[1]), (JoinPoint) this.a[2]);
    return null;
  }
}
