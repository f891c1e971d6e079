/*
 * Gives every item the same bottom gap and no other offset. The gap is UiUtils.densityScale of
 * 12.0f for the fragment's activity, computed again on each call.
 */
package unnamed;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenrelor.syb.client.game.SpecialTopicListFragment;

public final class TopicListItemDecoration extends RecyclerView.ItemDecoration {

    final SpecialTopicListFragment fragment;

    public TopicListItemDecoration(SpecialTopicListFragment listFragment) {
        fragment = listFragment;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, UiUtils.densityScale(fragment.getActivity(), 12.0f));
    }
}
