/*
 * Shows the "game topics" header row in search results. When the result holds exactly one theme,
 * the title names that theme. Otherwise the title uses the latest search name received through the
 * registered event handler. Clicking the row passes this item's whole theme list to the
 * ThemeMoreListener.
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
import com.fenrelor.syb.model.GameSearchThemeProviderList;
import com.fenrelor.syb.model.SpecialTopicInfo;
import com.fenrelor.syb.util.base.EventCenter;

public final class SearchThemeAdapter extends BaseRecyclerAdapter {

    private Context mContext;

    ThemeMoreListener mListener;

    String mSearchName;

    public SearchThemeAdapter(Context context, ThemeMoreListener listener) {
        mContext = context;
        mListener = listener;
        EventCenter.addHandlerWithSource(mContext, new ThemeSearchNameListener(this));
    }

    @Override
    protected void onBindViewHolder(@NonNull CommonViewHolder2 holder, @NonNull Object d) {
        ThemeViewHolder themeViewHolder = (ThemeViewHolder) holder;

        GameSearchThemeProviderList themeProviderList = (GameSearchThemeProviderList) d;
        SpannableStringBuilder searchStrBuilder = new SpannableStringBuilder("");
        String listName = "";
        // For an empty or missing list, listName stays empty and the title is only the suffix. For
        // one entry the title uses its theme name. For more entries it uses the search name, or
        // empty text if no event has come.
        if (!ListUtil.isEmpty(themeProviderList.getGamesearchthemelist())) {
            if (themeProviderList.getGamesearchthemelist().size() == 1) {
                listName = themeProviderList.getGamesearchthemelist().get(0).getThemeName();
            } else {
                listName = mSearchName == null ? "" : mSearchName;
            }
        }
        // A blank name is not appended, so the title is only the suffix.
        if (!StringUtil.isBlank(listName)) {
            searchStrBuilder.append(listName);
        }
        searchStrBuilder.append("游戏专题");
        // Only the name's characters are colored. For "RPG", characters 0 to 3 are colored and the
        // suffix keeps the default color.
        searchStrBuilder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.popup_background)), 0, listName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        themeViewHolder.titleView.setText(searchStrBuilder);
        themeViewHolder.subtitleView.setText("专题");
        // The listener captures this item's theme list at bind time.
        themeViewHolder.itemView.setOnClickListener(new ThemeClickListener(this, themeProviderList));
    }

    @NonNull
    @Override
    protected CommonViewHolder2 onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_game_message, parent, false);
        return new ThemeViewHolder(view);
    }
}
