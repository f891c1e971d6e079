/*
 * Abstract RecyclerView scroll listener base adding no members of its own.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

public abstract class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
}
