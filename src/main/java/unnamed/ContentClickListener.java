/*
 * Handles a tap on one content cell of a compensation detail grid. When the owning
 * ContentListAdapter is clickable, it navigates to the compensation package screen with that
 * cell's content text, using the detail adapter's context.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.model.CompensationContent;
import com.fenrelor.syb.util.NavigationUtil;

 final class ContentClickListener implements View.OnClickListener{
     final ContentListAdapter adapter;
    final int position;


     ContentClickListener(ContentListAdapter adapter, int position) {
         this.adapter = adapter;
         // The position is captured at bind time and used to index the adapter's contents on tap.
         this.position = position;
     }
    @Override
    public final void onClick(View view) {
        if (adapter.clickable) {
            NavigationUtil.getInstance().toCompensationPkg(adapter.parent.context, adapter.contents.get(position).getContent());
        }
    }
}
