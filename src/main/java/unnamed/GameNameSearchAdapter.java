/*
 * Shows matched game names as a list of rows. Each bound row gets a click listener that opens the
 * detail for the game it currently shows, using the context stored at construction.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.GameNameSelectInfo;

public final class GameNameSearchAdapter extends BaseRecyclerAdapter {
  Context context;

  @Override
  protected final void onBindViewHolder(@NonNull CommonViewHolder2 commonViewHolder2, @NonNull Object model) {
    GameNameHolder gameNameHolder = (GameNameHolder) commonViewHolder2;
    GameNameSelectInfo gameNameSelectInfo = (GameNameSelectInfo) model;
    ((TextView) gameNameHolder.getView(R.id.name)).setText(gameNameSelectInfo.getGameName());
    // A new listener is made on every bind, so a recycled row opens the game now bound to it and
    // not an earlier one.
    gameNameHolder.itemView.setOnClickListener(new GameNameClickListener(this, gameNameSelectInfo));
  }

  @NonNull
  @Override
  protected final CommonViewHolder2 onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
    // attachToRoot is false because the recycler adds the row to the parent itself.
    return new GameNameHolder(layoutInflater.inflate(R.layout.item_game_name, viewGroup, false));
  }

  public GameNameSearchAdapter(Context context) {
    this.context = context;
  }
}
