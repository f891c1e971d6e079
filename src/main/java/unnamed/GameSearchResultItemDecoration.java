/*
 * Gives each row of the nested result list zero offsets on all four sides, so the decoration adds
 * no spacing between results.
 */
package unnamed;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

final class GameSearchResultItemDecoration extends RecyclerView.ItemDecoration {
    final GameSearchResultAdapter owner;

    GameSearchResultItemDecoration(GameSearchResultAdapter gameSearchResultAdapter) {
        this.owner = gameSearchResultAdapter;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        rect.set(0, 0, 0, 0);
    }
}
