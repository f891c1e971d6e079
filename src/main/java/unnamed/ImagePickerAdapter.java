/*
 * Binds the image picker item: a grid backed by imageUrls, plus an upload hint that opens a
 * requirements dialog. The grid, its tiles and its listeners all reach back through this object
 * for three things: the URL list, the activity used for inflating and loading, and the callback
 * that picks images.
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

public final class ImagePickerAdapter extends BaseRecyclerAdapter {
    /**
     * This list is public and mutable; the grid reads it on every layout and removes entries from
     * it in place.
     */
    public ArrayList<String> imageUrls = new ArrayList<>();
    ImagePickCallback callback;
    FragmentActivity activity;

    public ImagePickerAdapter(FragmentActivity fragmentActivity, ImagePickCallback imagePickCallback) {
        this.activity = fragmentActivity;
        this.callback = imagePickCallback;
    }

    @Override
    @NonNull
    protected final CommonViewHolder2 onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.holder_image_picker, viewGroup, false);
        return new CommonViewHolder2(inflate);
    }

    @Override
    protected final void onBindViewHolder(@NonNull CommonViewHolder2 commonViewHolder2, @NonNull Object item) {
        ((GridView) commonViewHolder2.getView(R.id.grid)).setAdapter(new ImageGridAdapter(this));
        commonViewHolder2.getView(R.id.tv_upload_hint).setOnClickListener(new UploadHintClickListener(this));
    }
}
