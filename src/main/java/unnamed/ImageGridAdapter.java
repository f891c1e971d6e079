package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.R;

final class ImageGridAdapter extends BaseAdapter implements View.OnClickListener {
    /**
     * The view type values must stay 0 and 1 to fit getViewTypeCount of 2.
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
        // Image cells plus one trailing add cell, which is dropped from 9 images up. For example,
        // 2 URLs give 3 cells with the last one adding; null gives only the add cell.
        return this.owner.imageUrls == null ? 1 : this.owner.imageUrls.size() >= 9 ? this.owner.imageUrls.size() : this.owner.imageUrls.size() + 1;
    }

    @Override // android.widget.Adapter
    public final Object getItem(int i) {
        return this.owner.imageUrls.get(i);
    }

    @Override // android.widget.Adapter
    public final long getItemId(int i) {
        return 0;
    }

    @Override // android.widget.BaseAdapter, android.widget.Adapter
    public final int getItemViewType(int i) {
        if (this.owner.imageUrls == null) {
            return this.addViewType;
        }
        if (this.owner.imageUrls.size() >= 9) {
            return this.imageViewType;
        }
        return i < this.owner.imageUrls.size() ? this.imageViewType : this.addViewType;
    }

    @Override // android.widget.BaseAdapter, android.widget.Adapter
    public final int getViewTypeCount() {
        return 2;
    }

    @Override // android.widget.Adapter
    public final View getView(int i, View view, ViewGroup viewGroup) {
        ImageGridViewHolder imageGridViewHolder;
        if (view == null) {
            ImageGridViewHolder imageGridViewHolder2 = new ImageGridViewHolder(this.owner);
            View inflate = LayoutInflater.from(this.owner.activity).inflate(R.layout.holder_grid_image, viewGroup, false);
            imageGridViewHolder2.image = (SimpleDraweeView) inflate.findViewById(R.id.image);
            imageGridViewHolder2.deleteView = inflate.findViewById(R.id.iv_remove_icon);
            imageGridViewHolder2.addView = inflate.findViewById(R.id.iv_add_icon);
            // The holder is cached on the inflated view. Reuse is per view type, so a recycled
            // view always has the matching cell layout.
            inflate.setTag(R.id.holder, imageGridViewHolder2);
            view = inflate;
            imageGridViewHolder = imageGridViewHolder2;
        } else {
            imageGridViewHolder = (ImageGridViewHolder) view.getTag(R.id.holder);
        }
        if (getItemViewType(i) == this.addViewType) {
            imageGridViewHolder.addView.setOnClickListener(new AddImageClickListener(this));
            imageGridViewHolder.addView.setVisibility(View.VISIBLE);
            imageGridViewHolder.image.setVisibility(View.GONE);
            imageGridViewHolder.deleteView.setVisibility(View.GONE);
        } else {
            String str = this.owner.imageUrls.get(i);
            ManagerRegistry.findManager(ImageLoader.class).loadIconWithoutPlaceHolder(this.owner.activity, str, imageGridViewHolder.image);
            imageGridViewHolder.image.setVisibility(View.VISIBLE);
            // Positions are stored on the views so that clicks know which URL they refer to;
            // notifyDataSetChanged rebinds them after a removal shifts the list.
            imageGridViewHolder.image.setTag(R.id.tag_position, Integer.valueOf(i));
            // Image taps reach onClick, but only the remove icon is handled there.
            imageGridViewHolder.image.setOnClickListener(this);
            imageGridViewHolder.addView.setVisibility(View.GONE);
            imageGridViewHolder.deleteView.setTag(R.id.tag_position, Integer.valueOf(i));
            imageGridViewHolder.deleteView.setOnClickListener(this);
        }
        return view;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_remove_icon:
                int intValue = ((Integer) view.getTag(R.id.tag_position)).intValue();
                // The bounds check ignores a tap whose stored position no longer exists.
                if (this.owner.imageUrls != null && intValue < this.owner.imageUrls.size()) {
                    this.owner.imageUrls.remove(intValue);
                    notifyDataSetChanged();
                    return;
                }
                return;
            default:
                return;
        }
    }
}
