/*
 * Orders Map.Entry objects by their Integer values, ascending.
 */
package unnamed;

import java.util.Comparator;
import java.util.Map;

final class SearchEntryComparator implements Comparator {
    final SearchPresenterImpl searchHost;

    SearchEntryComparator(SearchPresenterImpl searchPresenterImpl) {
        this.searchHost = searchPresenterImpl;
    }

    @Override
    public final int compare(Object first, Object second) {
        // Values must be non-null Integers; any other value type throws ClassCastException.
        return ((Integer) ((Map.Entry) first).getValue()).compareTo((Integer) ((Map.Entry) second).getValue());
    }
}
