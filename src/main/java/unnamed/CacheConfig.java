package unnamed;

import android.content.Context;

import com.facebook.cache.disk.DiskCacheConfig;

/**
 * a disk cache of the image pipeline (Fresco DiskCacheConfig)
 */
public final class CacheConfig {

    final DiskCacheConfig config;

    CacheConfig(DiskCacheConfig config) {
        this.config = config;
    }

    public static CacheConfigBuilder newBuilder(Context context) {
        return new CacheConfigBuilder(context);
    }
}
