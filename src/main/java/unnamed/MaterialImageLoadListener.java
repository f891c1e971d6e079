package unnamed;

import android.graphics.drawable.Animatable;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.ViewGroup;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;

final class MaterialImageLoadListener extends BaseControllerListener<Object> {
    final MaterialAdapter owner;
    final SimpleDraweeView imageView;

    MaterialImageLoadListener(MaterialAdapter materialAdapter, SimpleDraweeView simpleDraweeView) {
        this.owner = materialAdapter;
        this.imageView = simpleDraweeView;
    }

    @Override
    public final void onFinalImageSet(String id, @Nullable Object info, @Nullable Animatable animatable) {
        ImageInfo imageInfo = (ImageInfo) info;
        if (imageInfo != null) {
            ViewGroup.LayoutParams layoutParams = this.imageView.getLayoutParams();
            // Sizes on every load, so a recycled view follows the proportions of the image it now shows.
            if (imageInfo.getWidth() > 0 && imageInfo.getHeight() > 0) {
                // Fit the view to the screen width minus side margins, keeping the image's aspect ratio.
                int width = DensityUtil.getScreenWidth(this.owner.context) - DensityUtil.dp2px(this.owner.context, 16.0f) * 2;
                int imageHeight = imageInfo.getHeight();
                int imageWidth = imageInfo.getWidth();
                layoutParams.width = width;
                // For example, a 1080 px screen at density 3 gives width = 1080 - 2*48 = 984. With
                // an image height of 500 and width of 1000, height = 984*500/1000 = 492.
                layoutParams.height = (int) (((float) (width * imageHeight)) / imageWidth);
                this.imageView.setLayoutParams(layoutParams);
            }
        }
    }

    @Override
    public final void onIntermediateImageSet(String id, @Nullable Object imageInfo) {
        // Intermediate results and failures are only logged.
        Log.d("TAG", "Intermediate image received");
    }

    @Override
    public final void onFailure(String id, Throwable throwable) {
        throwable.printStackTrace();
    }
}
