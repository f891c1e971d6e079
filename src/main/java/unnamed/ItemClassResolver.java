package unnamed;

import android.support.annotation.NonNull;

/**
 * Picks, for one item, which of the binders registered together for its class shows it.
 */
public interface ItemClassResolver {
    /**
     * @return the class of the binder that shows the item
     */
    @NonNull
    Class resolveClass(@NonNull Object item);
}
