package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Common settings for the app's lists.
 */
public final class RecyclerStyler {
    private RecyclerStyler() {
    }

    /**
     * For a list nested in a scrolling page: no over-scroll glow, and scrolls are not passed on
     * to the page.
     */
    public static void apply(RecyclerView recyclerView) {
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * @param overScrollMode one of View.OVER_SCROLL_ALWAYS (0), OVER_SCROLL_IF_CONTENT_SCROLLS (1),
     *                       OVER_SCROLL_NEVER (2)
     */
    public static void setupRecyclerView(RecyclerView recyclerView, int overScrollMode) {
        recyclerView.setOverScrollMode(overScrollMode);
    }
}
