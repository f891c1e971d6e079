/*
 * Renders each GameType group as a titled row of tags in a flow layout. The row wires its tags,
 * and for the history group its clean icon, back to the SearchActionListener given at
 * construction.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.GameLabel;
import com.fenrelor.syb.model.GameType;

import java.util.List;

public final class SearchTypeAdapter extends BaseRecyclerAdapter {
  Context context;
  SearchActionListener listener;

  @Override
  protected final void onBindViewHolder(@NonNull CommonViewHolder2 commonViewHolder2, @NonNull Object model) {
    SearchTypeHolder searchTypeHolder = (SearchTypeHolder) commonViewHolder2;
    GameType gameType = (GameType) model;
    List<GameLabel> gameTypeList = gameType.getGameTypeList();
    // A new tag adapter is made on each bind, so a recycled row shows the labels of the group now
    // bound to it.
    LabelTagAdapter labelTagAdapter = new LabelTagAdapter(this, this.context, gameTypeList);
    searchTypeHolder.titleText.setText(gameType.getTitleName());
    searchTypeHolder.tagLayout.setAdapter(labelTagAdapter);
    // Only searchType 2, the history group built in SearchLabelsCallback, shows the clean icon.
    if (gameType.getSearchType() == 2) {
      searchTypeHolder.getView(R.id.iv_clean).setVisibility(View.VISIBLE);
      searchTypeHolder.getView(R.id.iv_clean).setOnClickListener(new CleanClickListener(this));
    } else {
      // The icon is hidden explicitly so that a holder recycled from a history row does not keep
      // it visible.
      searchTypeHolder.getView(R.id.iv_clean).setVisibility(View.GONE);
    }
    // Tag taps go through SearchTagClickListener, which reads the same label list given to the tag
    // adapter, so tap positions match the shown tags.
    searchTypeHolder.tagLayout.setOnTagClickListener(new SearchTagClickListener(this, gameType, gameTypeList));
  }

  @NonNull
  @Override
  protected final CommonViewHolder2 onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
    return new SearchTypeHolder(layoutInflater.inflate(R.layout.item_search_type, viewGroup, false));
  }

  public SearchTypeAdapter(Context context, SearchActionListener searchActionListener) {
    this.context = context;
    this.listener = searchActionListener;
  }
}
