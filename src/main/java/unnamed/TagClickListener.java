/*
 * Click handler bound to one tag and its fixed position. The layout handles the click first, then
 * its select listener, if any, receives the position.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.widget.flowlayout.TagFlowLayout;
import com.fenrelor.syb.widget.flowlayout.TagView;

public final class TagClickListener implements View.OnClickListener {
    final TagView view;
    final TagFlowLayout layout;
    final int position;
    public TagClickListener(TagFlowLayout layout, TagView view, int position) {
        this.layout = layout;
        this.view = view;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        TagFlowLayout.handleTagClick(layout, view, position);
        if (TagFlowLayout.getOnSelectListener(layout) != null) {
            TagFlowLayout.getOnSelectListener(layout).onSelected(this.position);
        }
    }
}
