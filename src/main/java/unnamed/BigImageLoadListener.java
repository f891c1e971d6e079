/*
 * Listens to Fresco loading for one pager page and, when the final image arrives, sizes the photo
 * view to it.
 */
package unnamed;

import android.graphics.drawable.Animatable;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;

import me.relex.photodraweeview.PhotoDraweeView;

final class BigImageLoadListener extends BaseControllerListener<Object> {
    final BigImagePagerAdapter adapter;

    final PhotoDraweeView photoView;

    BigImageLoadListener(BigImagePagerAdapter bigImagePagerAdapter, PhotoDraweeView photoDraweeView) {
        this.adapter = bigImagePagerAdapter;
        this.photoView = photoDraweeView;
    }

    @Override
    public final void onFinalImageSet(String id, Object rawImageInfo, Animatable animatable) {
        // Fresco reports the image as ImageInfo, so the raw object is cast back before use.
        ImageInfo imageInfo = (ImageInfo) rawImageInfo;
        super.onFinalImageSet(id, imageInfo, animatable);
        // Skipped when either the info or the view is null. Otherwise the photo view gets the
        // decoded width and height, for example 1080 by 1920.
        if (!(imageInfo == null || this.photoView == null)) {
            this.photoView.update(imageInfo.getWidth(), imageInfo.getHeight());
        }
    }
}
