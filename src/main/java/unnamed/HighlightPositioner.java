/*
 * Fills the offsets for a highlight from its rect and the space below it.
 */
package unnamed;

import android.graphics.RectF;

public abstract interface HighlightPositioner
{
  public abstract void computePosition(float spaceBelow, RectF rect, RectOffsets offsets);
}
