/*
 * Adapts the owner's image path list to a grid of up to nine image cells plus a trailing add cell.
 * getCount and getItemViewType agree on the layout: while fewer than nine paths exist the last
 * position is the add cell, otherwise every position is an image. getView reuses cells through
 * GridViewHolder. A delete tap removes the path from the shared list and refreshes the grid.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.R;

final class ImageGridItemAdapter extends BaseAdapter implements View.OnClickListener
{
    final ImageGridAdapter2 owner;
    /**
     * The two view types must stay within 0 and getViewTypeCount() - 1 for the grid's view
     * recycling.
     */
    int imageViewType = 0;
    int addViewType = 1;

    ImageGridItemAdapter(ImageGridAdapter2 owner)
    {
        super();
        this.owner = owner;
    }

    @Override
    public final int getCount()
    {
        // A null list gives 1 (just the add cell), 4 paths give 5, and 9 or more paths give
        // exactly the number of paths with no add cell.
        if (owner.images == null)
            return 1;
        if (owner.images.size() >= 9)
            return owner.images.size();
        return owner.images.size() + 1;
    }

    @Override
    public final Object getItem(int position)
    {
        // Valid only for image positions, since the add cell's position equals the list size.
        return owner.images.get(position);
    }

    @Override
    public final long getItemId(int position)
    {
        return 0;
    }

    @Override
    public final int getItemViewType(int position)
    {
        if (owner.images == null)
            return addViewType;
        // With 9 or more paths every position is an image. With fewer, for example 4 paths,
        // positions 0-3 are images and position 4 is the add cell.
        if (owner.images.size() >= 9)
            return imageViewType;
        else if (position < owner.images.size())
            return imageViewType;
        else
            return addViewType;
    }

    @Override
    public final int getViewTypeCount()
    {
        return 2;
    }

    @Override
    public final View getView(final int position, View convertView, ViewGroup parent)
    {
        GridViewHolder holder;
        if (convertView == null) {
            holder = new GridViewHolder(owner);
            convertView = LayoutInflater.from(owner.activity).inflate(R.layout.view_img_grid_item, parent, false);
            holder.imageView = (SimpleDraweeView) convertView.findViewById(R.id.iv);
            holder.deleteButton = convertView.findViewById(R.id.iv_delete);
            holder.addButton = convertView.findViewById(R.id.rl_add_view);
            // The holder is stored under a keyed tag, so recycled views come back with their
            // cached child views.
            convertView.setTag(R.id.data_binding, holder);
        } else {
            holder = (GridViewHolder) convertView.getTag(R.id.data_binding);
        }
        // The add cell routes taps to the owner's listener, so picking new images is handled
        // outside this adapter.
        if (getItemViewType(position) == addViewType) {
            holder.addButton.setOnClickListener(owner.clickListener);
            holder.addButton.setVisibility(View.VISIBLE);
            holder.imageView.setVisibility(View.GONE);
            holder.deleteButton.setVisibility(View.GONE);
        } else {
            String path = owner.images.get(position);
            ImageLoader imageLoader = ManagerRegistry.findManager(ImageLoader.class);
            imageLoader.loadIconWithoutPlaceHolder(owner.activity,path,holder.imageView);

            holder.imageView.setVisibility(View.VISIBLE);
            // The position is tagged on both the image and delete views so that onClick knows
            // which path to act on.
            holder.imageView.setTag(R.id.game_id, position);
            holder.imageView.setOnClickListener(this);
            holder.addButton.setVisibility(View.GONE);
            holder.deleteButton.setTag(R.id.game_id, position);
            holder.deleteButton.setOnClickListener(this);
        }
        return convertView;
    }

    @Override
    public final void onClick(View v)
    {
        // Only the delete view is handled here; taps on the image itself end with no effect.
        switch (v.getId()) {
            case R.id.iv_delete: {
                int position = (int) v.getTag(R.id.game_id);
                // The bounds check guards against a stale position tag. Removing by int index
                // shifts later paths down, and notifyDataSetChanged re-tags the remaining cells.
                if (owner.images != null && position < owner.images.size()) {
                    owner.images.remove(position);
                    notifyDataSetChanged();
                }
                break;
            }

        }
    }
}
