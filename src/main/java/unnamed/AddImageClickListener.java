/*
 * Handles taps on the image grid's add tile: while the picker's URL list holds fewer than three
 * entries it asks the pick callback for images, otherwise it shows a toast.
 */
package unnamed;

import android.view.View;

final class AddImageClickListener implements View.OnClickListener {
    final ImageGridAdapter owner;

    AddImageClickListener(ImageGridAdapter imageGridAdapter) {
        this.owner = imageGridAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (this.owner.owner.imageUrls.size() < 3) {
            this.owner.owner.callback.onPickImages();
        } else {
            UiUtils.showToast("图片数量最多为3张");
        }
    }
}
