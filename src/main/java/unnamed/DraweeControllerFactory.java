package unnamed;

import android.content.Context;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilderSupplier;
import com.facebook.imagepipeline.core.ImagePipeline;

/**
 * entry points of the image library (Fresco)
 */
public final class DraweeControllerFactory {

    public static void init(Context context, PipelineConfig config) {
        Fresco.initialize(context, config.config);
    }

    public static ImagePipeline getImagePipeline() {
        return Fresco.getImagePipeline();
    }

    public static PipelineDraweeControllerBuilder newControllerBuilder() {
        return Fresco.newDraweeControllerBuilder();
    }

    /**
     * supplies new controller builders
     */
    public static PipelineDraweeControllerBuilderSupplier getInstance() {
        return Fresco.getDraweeControllerBuilderSupplier();
    }
}
