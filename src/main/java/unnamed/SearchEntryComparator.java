package unnamed;

import java.util.Comparator;
import java.util.Map;

/**
 * Orders Map.Entry objects by their Integer value, ascending. A non-Integer or null value throws.
 */
final class SearchEntryComparator implements Comparator {
    final SearchPresenterImpl searchHost;

    SearchEntryComparator(SearchPresenterImpl searchPresenterImpl) {
        this.searchHost = searchPresenterImpl;
    }

    @Override
    public final int compare(Object obj, Object t1) {
        return ((Integer) ((Map.Entry) obj).getValue()).compareTo((Integer) ((Map.Entry) t1).getValue());
    }
}
