/*
 * A mutable pair of a scale and a PointF, which ImageAnimationBuilder.start() passes to a(view,
 * satTarget). The byte argument is ignored.
 */
package unnamed;

import android.graphics.PointF;

public final class ScaleOffset {

  public float scale;
  public PointF center;

  public ScaleOffset(float scale, PointF center, byte ignored) {
    this(scale, center);
  }

  private ScaleOffset(float scale, PointF center) {
    this.scale = scale;
    this.center = center;
  }
}
