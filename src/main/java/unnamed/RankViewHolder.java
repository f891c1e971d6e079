/*
 * View holder for the three-game rank row, holding the adapter that created it.
 */
package unnamed;

import android.view.View;

final class RankViewHolder extends CommonViewHolder2 implements View.OnClickListener {
    final UpComingRankAdapter adapter;

    RankViewHolder(UpComingRankAdapter upComingRankAdapter, View view) {
        super(view);
        this.adapter = upComingRankAdapter;
    }

    @Override
    public final void onClick(View v) {
    }
}
