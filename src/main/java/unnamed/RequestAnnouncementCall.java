package unnamed;

import org.aspectj.lang.JoinPoint;

public final class RequestAnnouncementCall extends ewf {
  public RequestAnnouncementCall(Object[] state) {
    super(state);
  }

  @Override
  public final Object a() {
    H5gManager.requestAnnouncement_aroundBody0((H5gManager) this.a[0], ewg.a(this.a[1]), (JoinPoint) this.a[2]);
    return null;
  }
}
