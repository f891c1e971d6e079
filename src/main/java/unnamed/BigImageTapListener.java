/*
 * Closes the image browser dialog when the user taps a photo, reaching the dialog through the
 * owning pager adapter.
 */
package unnamed;

import android.view.View;

import me.relex.photodraweeview.OnViewTapListener;

final class BigImageTapListener implements OnViewTapListener {
    final BigImagePagerAdapter adapter;

    BigImageTapListener(BigImagePagerAdapter bigImagePagerAdapter) {
        this.adapter = bigImagePagerAdapter;
    }

    @Override
    public final void onViewTap(View view, float x, float y) {
        this.adapter.dialog.dismiss();
    }
}
