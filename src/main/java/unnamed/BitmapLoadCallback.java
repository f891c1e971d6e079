package unnamed;

import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;

/**
 * receives a decoded bitmap from the image pipeline (onNewResultImpl) or its failure
 * (onFailureImpl); the bitmap is valid only during the call
 */
public abstract class BitmapLoadCallback extends BaseBitmapDataSubscriber {
}
