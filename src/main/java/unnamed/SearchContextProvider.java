/*
 * View side of the search presenter: it supplies a context, the shared list of rows, and a refresh
 * call.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public interface SearchContextProvider {
  Context getSearchContext();

  List<Object> getSearchDataList();

  void updateData();
}
