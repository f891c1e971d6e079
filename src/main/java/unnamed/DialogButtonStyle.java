package unnamed;

/**
 * Highlight styles passed to {@link GuideHighlighter#addHighlight(int, int, HighlightPositioner, int)}.
 */
public final class DialogButtonStyle {
    /**
     * The highlighted view shows through a rounded rectangle.
     */
    public static final int DEFAULT = 0;

    private DialogButtonStyle() {
    }
}
