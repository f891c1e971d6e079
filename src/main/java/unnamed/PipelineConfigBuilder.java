package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import com.facebook.imagepipeline.core.ImagePipelineConfig;

/**
 * settings of the image pipeline: the disk caches for images and small images, downsampling and
 * the bitmap format
 */
public final class PipelineConfigBuilder {

    private final Context context;
    public CacheConfig mainDiskCacheConfig;
    public CacheConfig smallImageDiskCacheConfig;
    public boolean downsampleEnabled;
    public Bitmap.Config bitmapConfig;

    PipelineConfigBuilder(Context context) {
        this.context = context;
    }

    public PipelineConfig build() {
        ImagePipelineConfig.Builder builder = ImagePipelineConfig.newBuilder(context)
                .setDownsampleEnabled(downsampleEnabled);
        if (mainDiskCacheConfig != null) {
            builder.setMainDiskCacheConfig(mainDiskCacheConfig.config);
        }
        if (smallImageDiskCacheConfig != null) {
            builder.setSmallImageDiskCacheConfig(smallImageDiskCacheConfig.config);
        }
        if (bitmapConfig != null) {
            builder.setBitmapsConfig(bitmapConfig);
        }
        return new PipelineConfig(builder.build());
    }
}
