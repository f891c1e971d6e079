/*
 * Supplies the grid cells for one compensation detail from its list of CompensationContent. Each
 * cell shows the content text and its claim condition, and it gets a ContentClickListener bound to
 * its position. The clickable flag, set by CompensationDetailAdapter from the detail type, decides
 * whether those taps navigate.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.CompensationContent;

import java.util.ArrayList;
import java.util.List;

final class ContentListAdapter extends BaseAdapter {
     final CompensationDetailAdapter parent;
    /**
     * The empty default is replaced by the list passed to the constructor.
     */
    List<CompensationContent> contents = new ArrayList();
    boolean clickable;

    @Override
    public final long getItemId(int position) {
        // Item ids are simply positions; they are not stable across changes to the data.
        return (long) position;
    }

    @Override
    public final int getCount() {
        return this.contents.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.contents.get(position);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused, and a new one is inflated only when none is offered.
        if (convertView == null) {
            convertView = LayoutInflater.from(this.parent.context).inflate(R.layout.item_compensation_content, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.title)).setText(this.contents.get(position).getContent());
        ((TextView) convertView.findViewById(R.id.limit)).setText("领取条件：" + this.contents.get(position).getLimit());
        // A new listener is set on every call, so a reused cell taps through to its current
        // position.
        convertView.setOnClickListener(new ContentClickListener(this, position));
        return convertView;
    }

    public ContentListAdapter(CompensationDetailAdapter parent, List contents, boolean clickable) {
        this.parent = parent;
        this.contents = contents;
        this.clickable = clickable;
    }

}
