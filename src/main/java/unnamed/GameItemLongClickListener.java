/*
 * Forwards a long press on a game row to the adapter's optional LongClickCallback.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.model.GameInfo;

final class GameItemLongClickListener implements View.OnLongClickListener {
    final GameListAdapter2 adapter2;
    final GameInfo gameInfo;

    GameItemLongClickListener(GameListAdapter2 adapter2, GameInfo gameInfo) {
        this.adapter2 = adapter2;
        this.gameInfo = gameInfo;
    }

    @Override
    public final boolean onLongClick(View view) {
        // With no callback it returns false, leaving the long press unconsumed.
        return this.adapter2.longClickCallback != null ? this.adapter2.longClickCallback.onLongClick() : false;
    }

}
