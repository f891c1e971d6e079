/*
 * Shows the "related categories" header row in search results. The current search name arrives
 * through an event handler registered in the constructor. The name is highlighted in the title and
 * passed to the SortMoreListener when the "more" view is clicked.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrelor.syb.R;
import com.fenrelor.syb.util.base.EventCenter;

public final class SearchSortAdapter extends BaseRecyclerAdapter {

    private Context mContext;

    SortMoreListener mListener;

    String mSearchName;

    public SearchSortAdapter(Context context, SortMoreListener listener) {
        mContext = context;
        mListener = listener;
        // Until the first event arrives, mSearchName stays null.
        EventCenter.addHandlerWithSource(mContext, new SearchNameListener(this));
    }

    @Override
    protected void onBindViewHolder(@NonNull CommonViewHolder2 holder, @NonNull Object data) {
        SortViewHolder sortViewHolder = (SortViewHolder) holder;
        // Before any search name event mSearchName is null, which is treated as an empty name.
        String searchName = mSearchName == null ? "" : mSearchName;
        SpannableStringBuilder searchStrBuilder = new SpannableStringBuilder(searchName);
        searchStrBuilder.append("相关分类");
        // The span covers only the search name. For "abc", characters 0 to 3 are colored and the
        // appended suffix keeps the default color. An empty name gives a zero-length span.
        searchStrBuilder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.popup_background)), 0, searchName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sortViewHolder.titleView.setText(searchStrBuilder);
        sortViewHolder.subtitleView.setText("分类");
        // The listener reads mSearchName only when clicked, so it passes null if no event has come
        // yet.
        sortViewHolder.getView(R.id.more).setOnClickListener(new SortMoreClickListener(this));
    }

    @NonNull
    @Override
    protected CommonViewHolder2 onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_game_message, parent, false);
        return new SortViewHolder(view);
    }
}
