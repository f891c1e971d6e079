/*
 * Inner grid adapter for one category label row; it binds compact game cards and sends taps to the
 * owning CateLabelAdapter.
 */
package unnamed;

import android.content.Context;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.GameInfo;

final class CateLabelGameAdapter extends BaseItemAdapter {
  final CateLabelAdapter owner;

  CateLabelGameAdapter(final CateLabelAdapter owner, final Context context) {
    // Starts with no data; CateLabelAdapter assigns dataList on each bind.
    super(context, R.layout.item_game_book_gift_pkg_basic_compact, null);
    this.owner = owner;
  }

  @Override
  public final void convert(final CommonViewHolder2 holder, final int position, final Object item) {
    GameInfo gameInfo = (GameInfo) item;
    // These tags are read back by CateLabelAdapter.onClick to pick the detail screen.
    holder.itemView.setTag(R.id.tag_game_id, gameInfo.getGameId());
    holder.itemView.setTag(R.id.tag_game_type, gameInfo.isAttentionGameType());
    holder.itemView.setTag(R.id.tag_game_isH5Game, gameInfo.isH5Game());
    holder.itemView.setOnClickListener(this.owner);
    GameCardBinder.bindGameBasicCompact(this.owner.context, holder, gameInfo);
  }
}
