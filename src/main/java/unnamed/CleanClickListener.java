/*
 * Forwards a tap on a search-type row's clean icon to the adapter's SearchActionListener as
 * onCleanClick. It does nothing when no listener was given.
 */
package unnamed;

import android.view.View;

final class CleanClickListener implements View.OnClickListener {
  final SearchTypeAdapter adapter;

  CleanClickListener(SearchTypeAdapter searchTypeAdapter) {
    this.adapter = searchTypeAdapter;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    if (this.adapter.listener != null) {
      this.adapter.listener.onCleanClick();
    }
  }
}
