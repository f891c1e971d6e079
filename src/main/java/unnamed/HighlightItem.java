/*
 * Mutable record of one highlight: the target view, its rect, its positioner and the computed
 * offsets.
 */
package unnamed;

import android.graphics.RectF;
import android.view.View;

public final class HighlightItem
{
  public int id = -1;
  public int lineStyle;
  public HighlightPositioner positioner;
  public boolean visible;
  public RectF rect;
  public RectOffsets offsets;
  public View targetView;
}
