/*
 * Shows a big-image dialog over all of a record's image URLs when a thumbnail is clicked, starting
 * at this thumbnail's index. The adapter's context must be a FragmentActivity, because its support
 * fragment manager hosts the dialog.
 */
package unnamed;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import java.util.ArrayList;

final class ImageClickListener implements View.OnClickListener {
    final TaskRecordAdapter adapter;
    final ArrayList imageUrls;
    final int index;

    ImageClickListener(TaskRecordAdapter adapter, ArrayList imageUrls, int index) {
        this.adapter = adapter;
        this.imageUrls = imageUrls;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        DialogFactory.createBigImageDialog(imageUrls, index).show(((FragmentActivity) adapter.context).getSupportFragmentManager(), null);
    }
}
