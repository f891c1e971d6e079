/*
 * Border stroke choices. DASH_LINE also makes show() apply dash intervals.
 */
package unnamed;

public enum LineStyle
{
  FULL_LINE, DASH_LINE;
}
