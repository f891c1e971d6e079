/*
 * Base list adapter for game rows. onBindViewHolder fills each GameViewHolder, tags two click
 * targets with the game id and routes both taps to onClick for navigation. Attached holders are
 * tracked in viewHolders. While the adapter is attached, FollowEventListener is registered with
 * EventCenter under eventSource and can refresh a booked game's row. Subclasses change the row
 * layout through inflateViewHolder.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrelor.syb.R;
import com.fenrelor.syb.manager.event.IFollowEvent;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.util.NavigationUtil;
import com.fenrelor.syb.util.base.EventCenter;

import java.util.ArrayList;
import java.util.List;

public class GameListAdapter extends BaseRecyclerAdapter implements View.OnClickListener {
  private String searchKey;
  private Context context;
  /**
   * A private key passed to both addHandlerWithSource and removeSource, so attach and detach refer
   * to this adapter's registration.
   */
  private Object eventSource = new Object();

  private IFollowEvent followEvent = new FollowEventListener(this);

  /**
   * Holders currently attached to the window; FollowEventListener searches them by game id.
   */
  List<GameViewHolder> viewHolders = new ArrayList<>();

  @Override
  protected void onBindViewHolder(@NonNull CommonViewHolder2 holder, @NonNull Object item) {
    GameViewHolder holder2 = (GameViewHolder) holder;
    GameInfo info = (GameInfo) item;
    // Keeps the bound info on the holder so a follow event can update its booking flag in place.
    holder2.gameInfo = info;
    GameCardBinder.bindDetailPage(context, holder2, info);
    // Both click targets carry the game id, because onClick reads it before checking which view
    // was tapped.
    holder2.setTag(R.id.cg_item_view_root_instruction, R.id.tag_game_id, info.getGameId());
    holder2.setTag(R.id.cg_place_holder, R.id.tag_game_id, info.getGameId());
    holder2.setOnClickListener(R.id.cg_item_view_root_instruction, this);
    holder2.setOnClickListener(R.id.cg_place_holder, this);
  }

  @NonNull
  @Override
  protected CommonViewHolder2 onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflateViewHolder(inflater, parent);
  }

  @Override
  protected void onViewAttachedToWindow(@NonNull CommonViewHolder2 holder) {
    GameViewHolder holder1 = (GameViewHolder) holder;
    super.onViewAttachedToWindow(holder1);
    // The contains check keeps each holder in the list once.
    if (!viewHolders.contains(holder1)) {
      viewHolders.add(holder1);
    }
  }

  @Override
  protected void onViewDetachedFromWindow(@NonNull CommonViewHolder2 holder) {
    GameViewHolder holder2 = (GameViewHolder) holder;
    super.onViewDetachedFromWindow(holder2);
    if (viewHolders.contains(holder2)) {
      viewHolders.remove(holder2);
    }
  }

  public GameListAdapter(Context context) {
    this.searchKey = null;
    this.context = context;
  }

  public GameListAdapter(Context context, String searchKey) {
    this.searchKey = searchKey;
    this.context = context;
  }

  @NonNull
  protected GameViewHolder inflateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return new GameViewHolder(this, inflater.inflate(R.layout.item_game_view, parent, false));
  }

  @Override
  public void onClick(View view) {
    // Any view using this listener must carry the game id tag, or unboxing throws a
    // NullPointerException.
    int gameId = (Integer) view.getTag(R.id.tag_game_id);

    switch (view.getId()) {
      case R.id.cg_item_view_root_instruction:
        NavigationUtil.getInstance()
            .toNewGameDetail(context, gameId, false, searchKey);
        break;
      case R.id.cg_place_holder:
        // The placeholder opens the same detail with true and no search key.
        NavigationUtil.getInstance().toNewGameDetail(context, gameId, true);
        break;
      default:
        break;
    }
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Registered on attach and removed on detach, so events reach this adapter only while it is
    // attached.
    EventCenter.addHandlerWithSource(eventSource, followEvent);
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    EventCenter.removeSource(eventSource);
  }
}
