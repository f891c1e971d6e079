package unnamed;

/**
 * A list item that belongs to a titled group; GroupTitleDecoration draws the title above the first
 * item of each group.
 */
public interface TitledItem {
    String getTitle();
}
