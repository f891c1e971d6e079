/*
 * Host view contract used by RecyclerBuilderImpl: installs an adapter, shows loading, ends
 * refresh, forwards refresh callbacks and exposes its TTRecyclerView.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

import com.fenrelor.syb.widget.recycler.TTRecyclerView;

public interface RecyclerView2 {
    void showLoading();

    void setListAdapter(RecyclerView.Adapter adapter);

    void hideItems(int positionStart);

    void setOnRefreshDataListener(OnRefreshDataListener listener);

    TTRecyclerView getRecyclerView();

    void setListPadding(int l, int t, int r, int b);

    void setRefreshFinish();
}
