/*
 * Holds the looked-up image, add and remove views of one grid cell, so a recycled cell can skip
 * findViewById.
 */
package unnamed;

import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;

final class ImageGridViewHolder {
    SimpleDraweeView image;
    View addView;
    View deleteView;
    final ImagePickerAdapter owner;

    ImageGridViewHolder(ImagePickerAdapter imagePickerAdapter) {
        this.owner = imagePickerAdapter;
    }
}
