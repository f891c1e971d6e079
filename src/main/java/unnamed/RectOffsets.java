/*
 * Four float edges that a HighlightPositioner writes for one highlight.
 */
package unnamed;

public final class RectOffsets
{
  public float left;
  public float right;
  public float top;
  public float bottom;
}
