/*
 * Renders one category label per row, and each row holds its own three-column grid of up to six
 * games. The label's "more" button reports the sort and label ids to a MoreClickListener. Game
 * taps in the inner grids come back to this adapter through CateLabelGameAdapter, which tags each
 * game view with its id and type. onClick then reads those tags to choose the detail screen.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.CateLabelInfo;
import com.fenrelor.syb.util.NavigationUtil;
import com.fenrelor.syb.widget.GradientTextView;

import junit.framework.Assert;

import java.util.ArrayList;

public final class CateLabelAdapter extends BaseRecyclerAdapter implements
    View.OnClickListener {
  Context context;
  private MoreClickListener moreClickListener;

  public CateLabelAdapter(final Context context, final MoreClickListener moreClickListener) {
    this.context = context;
    this.moreClickListener = moreClickListener;
    // junit's assertNotNull throws AssertionFailedError here, so a null listener fails at
    // construction rather than on the first tap.
    Assert.assertNotNull(this.moreClickListener);
  }

  @Override
  @NonNull
  protected final CommonViewHolder2 onCreateViewHolder(@NonNull final LayoutInflater inflater, @NonNull final ViewGroup parent) {
    // The inner grid, its spacing decorations and its adapter are built once per holder, so
    // binding only swaps the data list.
    CommonViewHolder2 holder = new CommonViewHolder2(inflater.inflate(R.layout.item_cate_label,
        parent, false));
    RecyclerView rv = (RecyclerView) holder.getView(R.id.rv_item_cate_label_data_list);
    rv.setLayoutManager(new GridLayoutManager(context, 3, LinearLayoutManager.VERTICAL, false));
    // Three spans with a gap of 10 scaled by UiUtils.densityScale, matching the three columns
    // above.
    rv.addItemDecoration(new GridSpacingItemDecoration(3, UiUtils.densityScale(context, 10.0F)));
    rv.addItemDecoration(new CateLabelItemDecoration(this));
    rv.setAdapter(new CateLabelGameAdapter(this, context));
    return holder;
  }

  @Override
  protected final void onBindViewHolder(@NonNull final CommonViewHolder2 holder, @NonNull final Object item) {
    CateLabelInfo cateLabelInfo = (CateLabelInfo) item;
    // A null game list is bound as an empty one, so every row is fully rebound.
    if (cateLabelInfo.getGameInfos() == null) {
      cateLabelInfo.setGameInfos(new ArrayList<>());
    }
    GradientTextView vertTextView = (GradientTextView) holder.getView(R.id.cate_title);
    GradientTextView.prepare();
    vertTextView.setVertical(false);
    // The ids are stored on the "more" view so onClick can read them back without holding the
    // bound item.
    holder.setTag(R.id.cate_more_flag, R.id.tag_cate_sort, cateLabelInfo.getGamesortId());
    holder.setTag(R.id.cate_more_flag, R.id.tag_cate_label, cateLabelInfo.getGamelabelId());
    holder.setOnClickListener(R.id.cate_more_flag, this);
    holder.setText(R.id.cate_title, cateLabelInfo.getGamelabelName());
    BaseItemAdapter gameAdapter = (BaseItemAdapter) ((RecyclerView) holder.getView(R.id.rv_item_cate_label_data_list)).getAdapter();
    // Trimming replaces the stored list with a subList view of its first six entries, which fill
    // two grid rows of three. For example, eight games become the first six, and later binds of
    // the same item see six.
    if (cateLabelInfo.getGameInfos().size() > 6) {
      cateLabelInfo.setGameInfos(cateLabelInfo.getGameInfos().subList(0, 6));
    }
    // The inner adapter is reused, so its list is replaced and fully redrawn on every bind.
    gameAdapter.dataList = cateLabelInfo.getGameInfos();
    gameAdapter.notifyDataSetChanged();
  }

  @Override
  public final void onClick(final View v) {
    switch (v.getId()) {
      case R.id.cate_more_flag: {
        // These casts rely on the tags set in onBindViewHolder, and an untagged view would throw a
        // NullPointerException on unboxing.
        int sortId = (Integer) v.getTag(R.id.tag_cate_sort);
        int labelId = (Integer) v.getTag(R.id.tag_cate_label);
        moreClickListener.onMoreClick(sortId, labelId);
        break;
      }
      // This case matches when the item view clicked in CateLabelGameAdapter has this id; its
      // three tags come from that adapter's convert.
      case R.id.cg_item_view_root_instruction: {
        boolean isH5Game = (boolean) v.getTag(R.id.tag_game_isH5Game);
        int gameId1 = (int) v.getTag(R.id.tag_game_id);
        boolean isAttentionGame = (boolean) v.getTag(R.id.tag_game_type);
        StatisticsUtil.onEvent("open_game_detail_from_cate");
        // The H5 flag is checked first, so a game flagged both H5 and attention opens the H5
        // detail.
        if (isH5Game) {
          NavigationUtil.getInstance().toH5Detail(context, gameId1, "\u5206\u7c7b\u7f29\u7565");
        } else if (isAttentionGame) {
          NavigationUtil.getInstance().toNewGameDetail(context, Integer.valueOf(gameId1), false);
        } else {
          NavigationUtil.getInstance().toGameDetailInfo(context, gameId1, null, "\u5206\u7c7b\u7f29\u7565");
        }
        break;
      }
    }
  }
}
