package unnamed;

import android.view.View;

/**
 * Finds a view of a row or page by its id.
 */
public interface ViewFinder {
    <T extends View> T getView(int viewId);
}
