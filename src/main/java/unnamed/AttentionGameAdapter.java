/*
 * Shows games in the attention-game row layout and otherwise keeps all of GameListAdapter's
 * binding, click and follow-event behaviour. The layout is chosen in inflateViewHolder, and
 * onCreateViewHolder routes through it.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.fenrelor.syb.R;

public class AttentionGameAdapter extends GameListAdapter {
  public AttentionGameAdapter(Context context) {
    super(context);
  }

  public AttentionGameAdapter(Context context, String searchKey) {
    super(context, searchKey);
  }

  /**
   * Marked final, so subclasses cannot change the attention layout.
   */
  @Override
  @NonNull
  protected final GameViewHolder inflateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return new GameViewHolder(this, inflater.inflate(R.layout.layout_item_attention_game, parent, false));
  }

  /**
   * Delegates explicitly to this class's inflateViewHolder.
   */
  @Override
  @NonNull
  protected CommonViewHolder2 onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return this.inflateViewHolder(inflater, parent);
  }
}
