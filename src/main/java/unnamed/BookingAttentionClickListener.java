/*
 * Handles the follow button on a booked-game item: it logs an attention-click event tagged with
 * the game name when one is available, then asks the fragment to follow the game.
 */
package unnamed;

import com.fenrelor.syb.client.myself.mygame.UserBookedGameFragment;
import com.fenrelor.syb.model.BookingGameInfo;

public final class BookingAttentionClickListener implements BookingFollowCallback {
    final UserBookedGameFragment fragment;
    
    public BookingAttentionClickListener(final UserBookedGameFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onFollowClick(final BookingGameInfo info) {
        if (info != null && info.getGameInfo() != null) {
            StatisticsUtil.onEvent("book_game_item_attention_click", info
            .getGameInfo()
            .getGameName());
        }
        // Runs even when info or its game info is null.
        fragment.followGame(info);
    }
}
