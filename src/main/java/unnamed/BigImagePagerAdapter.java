/*
 * Supplies one zoomable photo page for each URL in the dialog's imageUrls list. Each page is
 * inflated, given a Fresco controller for its URL, a BigImageLoadListener to size it once loaded,
 * and a BigImageTapListener that closes the dialog on tap. The page view itself is the key object
 * the pager uses to match and remove pages.
 */
package unnamed;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.fenrelor.syb.R;
import com.fenrelor.syb.widget.dialog.BigImageBrowserDialog;

import me.relex.photodraweeview.PhotoDraweeView;

public final class BigImagePagerAdapter extends PagerAdapter {
    final BigImageBrowserDialog dialog;

    public BigImagePagerAdapter(BigImageBrowserDialog bigImageBrowserDialog) {
        this.dialog = bigImageBrowserDialog;
    }

    @Override
    public final Object instantiateItem(ViewGroup viewGroup, int position) {
        // Inflated without a parent; the addView call below attaches it to the pager container.
        View pageView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.dialog_image_big_item, null);
        PhotoDraweeView photoDraweeView = (PhotoDraweeView) pageView.findViewById(R.id.id_big_image);
        PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();
        builder.setUri(this.dialog.imageUrls.get(position));
        // Hands the view's earlier controller to the builder so it can be reused instead of built
        // fresh.
        builder.setOldController(photoDraweeView.getController());
        builder.setControllerListener(new BigImageLoadListener(this, photoDraweeView));
        photoDraweeView.setController(builder.build());
        photoDraweeView.setOnViewTapListener(new BigImageTapListener(this));
        viewGroup.addView(pageView);
        return pageView;
    }

    @Override
    public final int getCount() {
        // Reports zero pages when ListUtil finds the URL list empty.
        return ListUtil.isEmpty(this.dialog.imageUrls) ? 0 : this.dialog.imageUrls.size();
    }

    @Override
    public final int getItemPosition(Object page) {
        // -2 is PagerAdapter.POSITION_NONE, so every page is dropped and rebuilt whenever the
        // adapter is notified of a change.
        return -2;
    }

    @Override
    public final boolean isViewFromObject(View view, Object page) {
        // The object instantiateItem returns is the page view, so identity is enough to match
        // them.
        return view == page;
    }

    @Override
    public final void destroyItem(ViewGroup viewGroup, int position, Object page) {
        viewGroup.removeView((View) page);
    }
}
