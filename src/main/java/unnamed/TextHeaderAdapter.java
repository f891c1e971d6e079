/*
 * Adapter for a plain text header row: the view is a TextView built in code rather than inflated,
 * and binding sets the item data as its text.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;
import com.fenrelor.syb.R;

public final class TextHeaderAdapter extends BaseRecyclerAdapter {
    /**
     * The data must be a String, otherwise the cast fails.
     */
    @Override
    protected final void onBindViewHolder(@NonNull final CommonViewHolder2 holder, @NonNull final Object data)
    {
        ((TextView) holder.itemView).setText((String) data);
    }
    
    @Override
    @NonNull
    protected final CommonViewHolder2 onCreateViewHolder(@NonNull final LayoutInflater inflater, @NonNull final ViewGroup root) {
        TextView textView = new TextView(root.getContext());
                textView.setBackgroundColor(ResourceUtil.getColor(R.color.text_header_bg));
                textView.setTextColor(ResourceUtil.getColor(R.color.button_text_light));
                // setTextSize with one argument uses sp, so this is 11sp.
                textView.setTextSize(11);
                textView.setPadding(UiUtils.densityScale(root.getContext(), 15), 0, 0, 0);
                textView.setGravity(Gravity.CENTER_VERTICAL);
                // Full width and 20 units high after UiUtils.densityScale; the left padding of 15
                // units is scaled the same way.
                RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UiUtils.densityScale(root.getContext(), 20));
                // The negative top margin pulls each header up by one scaled unit over the row
                // above.
                params.topMargin = -UiUtils.densityScale(root.getContext(), 1);
                textView.setLayoutParams(params);
                return new CommonViewHolder2(textView);
    }
}
