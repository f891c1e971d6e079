/*
 * Caches the three child views of one image grid cell, so ImageGridItemAdapter can reuse a
 * recycled cell without looking them up again.
 */
package unnamed;

import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;

final class GridViewHolder
{
    final ImageGridAdapter2 owner;

    SimpleDraweeView imageView;
    View deleteButton;
    View addButton;

    GridViewHolder(ImageGridAdapter2 owner)
    {
        this.owner = owner;
    }
}
