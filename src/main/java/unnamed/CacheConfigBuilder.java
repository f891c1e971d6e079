package unnamed;

import android.content.Context;

import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.common.internal.Supplier;

import java.io.File;

/**
 * settings of a disk cache: sizes in bytes (normal, on low disk space, on very low disk space),
 * the directory name and where it lies
 */
public final class CacheConfigBuilder {

    private final Context context;
    public long maxSizeBytes;
    public long lowSizeBytes;
    public long minSizeBytes;
    public String directoryName;
    public DirectorySupplier directoryProvider;

    CacheConfigBuilder(Context context) {
        this.context = context;
    }

    public CacheConfig build() {
        DiskCacheConfig.Builder builder = DiskCacheConfig.newBuilder(context)
                .setMaxCacheSize(maxSizeBytes)
                .setMaxCacheSizeOnLowDiskSpace(lowSizeBytes)
                .setMaxCacheSizeOnVeryLowDiskSpace(minSizeBytes);
        if (directoryName != null) {
            builder.setBaseDirectoryName(directoryName);
        }
        if (directoryProvider != null) {
            builder.setBaseDirectoryPathSupplier(new DirectoryPath(directoryProvider));
        }
        return new CacheConfig(builder.build());
    }

    private static final class DirectoryPath implements Supplier<File> {
        final DirectorySupplier supplier;

        DirectoryPath(DirectorySupplier supplier) {
            this.supplier = supplier;
        }

        @Override
        public File get() {
            return (File) supplier.get();
        }
    }
}
