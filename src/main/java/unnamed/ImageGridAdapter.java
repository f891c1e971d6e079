/*
 * Grid adapter for picked image URLs, reading them live from the owning ImagePickerAdapter's
 * imageUrls list instead of keeping its own copy. Each URL gets an image tile with a remove
 * button. A trailing add tile is appended while there are fewer than nine URLs, and its taps go to
 * AddImageClickListener. Removing a tile edits the shared list and refreshes the grid.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.R;

final class ImageGridAdapter extends BaseAdapter implements View.OnClickListener {
    /**
     * View type ids are 0 for image tiles and 1 for the add tile, which matches getViewTypeCount
     * returning 2.
     */
    int imageViewType;
    int addViewType;
    final ImagePickerAdapter owner;

    ImageGridAdapter(ImagePickerAdapter imagePickerAdapter) {
        this.owner = imagePickerAdapter;
        this.imageViewType = 0;
        this.addViewType = 1;
    }

    @Override // android.widget.Adapter
    public final int getCount() {
        // A null list counts as only the add tile. For example, 4 URLs give 5 cells, while 9 or
        // more give exactly the URL count with no add tile.
        return this.owner.imageUrls == null ? 1 : this.owner.imageUrls.size() >= 9 ? this.owner.imageUrls.size() : this.owner.imageUrls.size() + 1;
    }

    @Override // android.widget.Adapter
    public final Object getItem(int position) {
        return this.owner.imageUrls.get(position);
    }

    @Override // android.widget.Adapter
    public final long getItemId(int position) {
        return 0;
    }

    @Override // android.widget.BaseAdapter, android.widget.Adapter
    public final int getItemViewType(int position) {
        if (this.owner.imageUrls == null) {
            return this.addViewType;
        }
        if (this.owner.imageUrls.size() >= 9) {
            return this.imageViewType;
        }
        // Below nine URLs, the position equal to the list size is the add tile, so with 2 URLs
        // positions 0 and 1 are images and position 2 is the add tile.
        return position < this.owner.imageUrls.size() ? this.imageViewType : this.addViewType;
    }

    @Override // android.widget.BaseAdapter, android.widget.Adapter
    public final int getViewTypeCount() {
        return 2;
    }

    @Override // android.widget.Adapter
    public final View getView(int position, View view, ViewGroup viewGroup) {
        ImageGridViewHolder imageGridViewHolder;
        // New cells store their holder under the holder tag so that recycled views reuse the
        // children already looked up.
        if (view == null) {
            ImageGridViewHolder newHolder = new ImageGridViewHolder(this.owner);
            View inflate = LayoutInflater.from(this.owner.activity).inflate(R.layout.holder_grid_image, viewGroup, false);
            newHolder.image = (SimpleDraweeView) inflate.findViewById(R.id.image);
            newHolder.deleteView = inflate.findViewById(R.id.iv_remove_icon);
            newHolder.addView = inflate.findViewById(R.id.iv_add_icon);
            inflate.setTag(R.id.holder, newHolder);
            view = inflate;
            imageGridViewHolder = newHolder;
        } else {
            imageGridViewHolder = (ImageGridViewHolder) view.getTag(R.id.holder);
        }
        // The add branch hides the image and remove views, which a recycled image cell may have
        // shown.
        if (getItemViewType(position) == this.addViewType) {
            imageGridViewHolder.addView.setOnClickListener(new AddImageClickListener(this));
            imageGridViewHolder.addView.setVisibility(View.VISIBLE);
            imageGridViewHolder.image.setVisibility(View.GONE);
            imageGridViewHolder.deleteView.setVisibility(View.GONE);
        } else {
            String imageUrl = this.owner.imageUrls.get(position);
            ManagerRegistry.findManager(ImageLoader.class).loadIconWithoutPlaceHolder(this.owner.activity, imageUrl, imageGridViewHolder.image);
            imageGridViewHolder.image.setVisibility(View.VISIBLE);
            imageGridViewHolder.image.setTag(R.id.tag_position, Integer.valueOf(position));
            imageGridViewHolder.image.setOnClickListener(this);
            imageGridViewHolder.addView.setVisibility(View.GONE);
            // The tagged position lets onClick know which URL to remove from the shared list.
            imageGridViewHolder.deleteView.setTag(R.id.tag_position, Integer.valueOf(position));
            imageGridViewHolder.deleteView.setOnClickListener(this);
        }
        return view;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_remove_icon:
                int position = ((Integer) view.getTag(R.id.tag_position)).intValue();
                // The bounds check ignores a stale position, for example a tag of 3 after the list
                // has shrunk to 3 items.
                if (this.owner.imageUrls != null && position < this.owner.imageUrls.size()) {
                    this.owner.imageUrls.remove(position);
                    notifyDataSetChanged();
                    return;
                }
                return;
            default:
                return;
        }
    }
}
