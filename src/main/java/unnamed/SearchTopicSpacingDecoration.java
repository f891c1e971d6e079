/*
 * Puts a gap of 12, scaled by UiUtils.densityScale, below every row of the topic search list. No
 * row gets a top gap, so the first row touches the top edge.
 */
package unnamed;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenrelor.syb.client.search.SearchTopicListFragment;

public final class SearchTopicSpacingDecoration extends RecyclerView.ItemDecoration {
    final SearchTopicListFragment fragment;

    public SearchTopicSpacingDecoration(SearchTopicListFragment searchTopicListFragment) {
        this.fragment = searchTopicListFragment;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, UiUtils.densityScale(this.fragment.getActivity(), 12.0f));
    }
}
