package unnamed;

import android.content.Context;

import com.facebook.imagepipeline.core.ImagePipelineConfig;

/**
 * configuration of the image pipeline (Fresco ImagePipelineConfig)
 */
public final class PipelineConfig {

    final ImagePipelineConfig config;

    PipelineConfig(ImagePipelineConfig config) {
        this.config = config;
    }

    public static PipelineConfigBuilder newBuilder(Context context) {
        return new PipelineConfigBuilder(context);
    }
}
