package unnamed;

/**
 * A view that redraws itself with the current skin's resources.
 */
public interface Skinnable {
    void applySkin();
}
