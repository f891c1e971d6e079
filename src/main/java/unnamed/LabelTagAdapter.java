/*
 * Renders each GameLabel of a search-type group as a tag view for the flow layout, with the label
 * name as its text.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.GameLabel;
import com.fenrelor.syb.widget.flowlayout.FlowLayout;

import java.util.List;

final class LabelTagAdapter extends TagAdapter {
  final SearchTypeAdapter adapter;
  private Context context;

  @Override
  public final View getView(FlowLayout flowLayout, Object model) {
    GameLabel gameLabel = (GameLabel) model;
    // A fresh view is inflated for each tag with a null root. As a result it gets no LayoutParams
    // from the XML, and the flow layout's defaults apply when the view is added.
    View inflate = View.inflate(flowLayout.getContext(), R.layout.item_sub_tag, null);
    ((TextView) inflate.findViewById(R.id.title)).setText(gameLabel.getLabelName());
    return inflate;
  }

  public LabelTagAdapter(SearchTypeAdapter searchTypeAdapter, Context context, List list) {
    super(list);
    this.adapter = searchTypeAdapter;
    this.context = context;
  }
}
