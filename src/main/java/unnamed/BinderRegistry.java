package unnamed;

import android.support.annotation.NonNull;

public interface BinderRegistry {
    <T> void register(@NonNull Class<? extends T> clz, @NonNull BaseRecyclerAdapter<T, ?> adapter,
            @NonNull SectionInfo<T> sectionMetadata);

    boolean isRegistered(@NonNull Class<?> clz);

    int getViewType(@NonNull Class<?> clz);

    int getBinderCount();

    @NonNull
    BaseRecyclerAdapter<?, ?> getBinder(int viewType);

    @NonNull
    SectionInfo<?> getSectionInfo(int viewType);
}
