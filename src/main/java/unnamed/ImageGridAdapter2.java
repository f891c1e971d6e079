/*
 * Hosts a single grid of picked images inside a recycler row. It keeps the list of image paths,
 * plus the activity and add-button listener, which the nested ImageGridItemAdapter reads through
 * its owner reference. Each bind creates a fresh grid adapter over the same shared list.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.fenrelor.syb.R;

import java.util.ArrayList;
import java.util.List;

public final class ImageGridAdapter2 extends BaseRecyclerAdapter
{
    FragmentActivity  activity;
    /**
     * Shared, mutable list of image paths that the grid adapter reads for display and removes from
     * on delete.
     */
    public List<String> images = new ArrayList<>();
    View.OnClickListener clickListener;

    public ImageGridAdapter2(FragmentActivity activity, View.OnClickListener clickListener)
    {
        this.activity = activity;
        this.clickListener = clickListener;
    }

    @Override
    protected final void onBindViewHolder(@NonNull CommonViewHolder2 holder, @NonNull Object bean)
    {
        GridView view = (GridView) holder.getView(R.id.gv_images);
        ImageGridItemAdapter adapter = new ImageGridItemAdapter(this);
        view.setAdapter(adapter);
    }

    @NonNull
    @Override
    protected final CommonViewHolder2 onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent)
    {
        return new CommonViewHolder2(inflater.inflate(R.layout.item_gridview,parent,false));
    }

    public final void addImages(List<String> imagePaths)
    {
        // Appends to the shared list without refreshing any view, so the grid shows the new paths
        // only after it is bound or notified again.
        images.addAll(imagePaths);
    }
}
