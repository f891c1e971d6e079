/*
 * Maps item classes to view types, and view types to their binder and section Linker; register
 * adds a class, and the other methods look these up.
 */
package unnamed;

import android.support.annotation.NonNull;

import me.drakeet.multitype.Linker;

public interface BinderRegistry {
    <T> void register(@NonNull Class<? extends T> clz, @NonNull BaseRecyclerAdapter<T, ?> adapter,
            @NonNull Linker<T> sectionMetadata);

    boolean isRegistered(@NonNull Class<?> clz);

    int getViewType(@NonNull Class<?> clz);

    int getBinderCount();

    @NonNull
    BaseRecyclerAdapter<?, ?> getBinder(int viewType);

    @NonNull
    Linker<?> getSectionInfo(int viewType);
}
