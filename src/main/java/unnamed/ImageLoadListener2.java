/*
 * Resizes a task-record photo after its final image is decoded. Only a record with exactly one
 * image is resized. With two or three images, the layout params are set back unchanged, keeping
 * the square size from TaskRecordAdapter. Intermediate images are only logged, and failures print
 * the stack trace.
 */
package unnamed;

import android.graphics.drawable.Animatable;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.ViewGroup;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;

import java.util.ArrayList;

final class ImageLoadListener2 extends BaseControllerListener<Object> {
    final TaskRecordAdapter adapter;
    final SimpleDraweeView imageView;
    final ArrayList imageUrls;

    ImageLoadListener2(TaskRecordAdapter adapter, SimpleDraweeView imageView, ArrayList imageUrls) {
        this.adapter = adapter;
        this.imageView = imageView;
        this.imageUrls = imageUrls;
    }

    @Override
    public final void onFinalImageSet(String id, @Nullable Object imageInfo, @Nullable Animatable animatable) {
        ImageInfo info = (ImageInfo) imageInfo;
        if (info != null) {
            ViewGroup.LayoutParams screen = this.imageView.getLayoutParams();
            int imageHeight = info.getHeight();
            int imageWidth = info.getWidth();
            // A single photo gets more room than the fixed third-of-screen square.
            if (this.imageUrls.size() == 1) {
                // Portrait images, taller than wide, keep the base width, and others widen to 1.53
                // times it. The height then follows the image's aspect ratio. With a base of 300
                // and an 800x600 image, the scale is 0.75, the width 459, and the height
                // 600*459/800 = 344.
                float scale = ((float) imageHeight) / ((float) imageWidth);
                if (scale > 1.0f) {
                    screen.width = adapter.imageSize;
                } else {
                    screen.width = (int) (((double) adapter.imageSize) * 1.53d);
                }
                screen.height = (int) (((float) (imageHeight * screen.width)) / ((float) imageWidth));
            }
            this.imageView.setLayoutParams(screen);
        }
    }

    @Override
    public final void onIntermediateImageSet(String id, @Nullable Object imageInfo) {
        Log.d("TAG", "Intermediate image received");
    }

    @Override
    public final void onFailure(String id, Throwable throwable) {
        throwable.printStackTrace();
    }
}
