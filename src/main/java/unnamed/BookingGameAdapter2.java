/*
 * Binds an attention item into a row that shows up to two booked games side by side, in a left and
 * a right slot. onBindViewHolder caps the item's game list at two and fills each slot through
 * bindGameItem. It also hangs click listeners on the slots, the play buttons and the more button,
 * and those listeners call back into this adapter's activity. The last bound item is kept in
 * attentionInfo so that rebinding the same instance is skipped, and onCreateViewHolder clears it
 * so that a newly inflated holder gets filled.
 */
package unnamed;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.R;
import com.fenrelor.syb.model.BookingGameInfo;
import com.fenrelor.syb.model.NewGameAttentionInfo;

import java.util.List;

public final class BookingGameAdapter2 extends BaseRecyclerAdapter {
    /**
     * The last item bound, compared by identity to skip repeat binds, and reset to null whenever a
     * holder is inflated.
     */
    private NewGameAttentionInfo attentionInfo;
    /**
     * The games shown, at most two; after capping this is a subList view over the item's own list.
     */
    private List<BookingGameInfo> bookingGames;
    /**
     * Time views of the last bound row. Their tags hold the bound game's id, and the right one's
     * tag is cleared when only one game exists.
     */
    private TextView leftTimeView;
    private TextView rightTimeView;
    /**
     * Used by the click listeners for navigation and by image loading; it is package-private so
     * those listeners can read it.
     */
    Activity activity;

    @Override
    protected final void onBindViewHolder(@NonNull CommonViewHolder2 baseHolder, @NonNull Object item) {
        AttentionViewHolder2 holder = (AttentionViewHolder2) baseHolder;
        NewGameAttentionInfo newAttentionInfo = (NewGameAttentionInfo) item;
        // Rebinds only when a different item instance arrives or a fresh holder was created; the
        // same object bound again leaves the views untouched. The item is recorded even when it has
        // no games, and then the views keep their previous content.
        if (this.attentionInfo == null || this.attentionInfo != newAttentionInfo) {
            this.attentionInfo = newAttentionInfo;
            // A null item, null game data or an empty game list skips all view work.
            if (!(newAttentionInfo == null || newAttentionInfo.getGameItemInfo() == null || ListUtil.isEmpty(newAttentionInfo.getGameItemInfo().getBookingGamelist()))) {
                this.bookingGames = newAttentionInfo.getGameItemInfo().getBookingGamelist();
                // Example: five games become the first two, and a single game stays as it is; the
                // empty case was already ruled out above.
                if (!ListUtil.isEmpty(this.bookingGames) && this.bookingGames.size() >= 2) {
                    this.bookingGames = this.bookingGames.subList(0, 2);
                }
                TextView gameName_left_title = (TextView) holder.getView(R.id.tv_game_name_left);
                TextView gameIntroduce_left_title = (TextView) holder.getView(R.id.tv_game_introduce_left);
                this.leftTimeView = (TextView) holder.getView(R.id.book_game_rank_item_time_left);
                ImageView play_left_btn = (ImageView) holder.getView(R.id.iv_game_play_left);
                SimpleDraweeView game_bg_left_img = (SimpleDraweeView) holder.getView(R.id.iv_game_bg_left_img);
                SimpleDraweeView game_icon_left_img = (SimpleDraweeView) holder.getView(R.id.iv_game_icon_left_img);
                SimpleDraweeView game_bg_right_img = (SimpleDraweeView) holder.getView(R.id.iv_game_bg_right_img);
                SimpleDraweeView game_icon_right_img = (SimpleDraweeView) holder.getView(R.id.iv_game_icon_right_img);
                TextView gameName_center_right_center = (TextView) holder.getView(R.id.tv_game_name_right);
                TextView gameIntroduce_right_center = (TextView) holder.getView(R.id.tv_game_introduce_right);
                this.rightTimeView = (TextView) holder.getView(R.id.book_game_rank_item_time_right);
                ImageView play_right_btn = (ImageView) holder.getView(R.id.iv_game_play_right);
                // Every bind replaces the more button's listener with a new one tied to this
                // adapter.
                holder.getView(R.id.btn_book_more).setOnClickListener(new AttentionMoreClickListener(this));
                // The loop is bounded by the capped list, but each entry is read from the full
                // list at the same index. With a single game, only the left slot is bound and the
                // right slot is cleared.
                if (this.bookingGames.size() < 2) {
                    gameName_center_right_center.setText("");
                    gameIntroduce_right_center.setText("");
                    game_bg_right_img.setController(null);
                    game_icon_right_img.setController(null);
                    this.rightTimeView.setTag(null);
                    play_right_btn.setVisibility(View.INVISIBLE);
                    holder.getView(R.id.ll_group_right).setOnClickListener(null);
                }
                for (int i = 0; i < this.bookingGames.size(); i++) {
                    LinearLayout group;
                    BookingGameInfo info = newAttentionInfo.getGameItemInfo().getBookingGamelist().get(i);
                    if (i == 0) {
                        group = (LinearLayout) holder.getView(R.id.ll_group_left);
                        bindGameItem(gameName_left_title, gameIntroduce_left_title, game_bg_left_img, game_icon_left_img, this.leftTimeView, play_left_btn, info);
                    } else {
                        group = (LinearLayout) holder.getView(R.id.ll_group_right);
                        bindGameItem(gameName_center_right_center, gameIntroduce_right_center, game_bg_right_img, game_icon_right_img, this.rightTimeView, play_right_btn, info);
                    }
                    // The slot index goes to the listener so it can log a left or a right click;
                    // info is the same entry bound into the slot.
                    group.setOnClickListener(new BookingItemClickListener(this, i, info));
                }
            }
        }
    }

    @Override
    @NonNull
    protected final CommonViewHolder2 onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_home_book_game2, parent, false);
        // A new holder has empty views, so forgetting the last item makes the next bind fill them
        // even when the same item is passed again.
        this.attentionInfo = null;
        return new AttentionViewHolder2(this, view);
    }

    public BookingGameAdapter2(Activity activity) {
        this.activity = activity;
    }

    /**
     * Fills one slot from a game and is used for both the left and the right slot, whatever the
     * parameter names say. A null game, or one without game info, leaves the slot's views as they
     * were.
     */
    private void bindGameItem(TextView gameName_center_right_center, TextView gameIntroduce_right_center, SimpleDraweeView game_bg_right_img, SimpleDraweeView game_icon_right_img, TextView leftTimeView, ImageView play_right_btn, BookingGameInfo info) {
        if (info != null && info.getGameInfo() != null) {
            // The play button shows only when the game has a non-empty video URL, and tapping it
            // opens that video.
            if (StringUtil.isEmpty(info.getGameInfo().getVideoUrl())) {
                play_right_btn.setVisibility(View.INVISIBLE);
            } else {
                play_right_btn.setVisibility(View.VISIBLE);
                play_right_btn.setOnClickListener(new VideoPlayClickListener(this, info));
            }
            leftTimeView.setTag(info.getGameInfo().getGameId());
            gameName_center_right_center.setText(info.getGameInfo().getGameName());
            gameIntroduce_right_center.setText(info.getGameInfo().getGameShortIntroduction());
            // The slot background comes from the entry's image URL, and the round icon comes from
            // the game's own icon URL.
            ManagerRegistry.findManager(ImageLoader.class).loadGameIcon(activity, info.getImageUrl(), game_bg_right_img);
            ManagerRegistry.findManager(ImageLoader.class).loadGameIcon(activity, info.getGameInfo().getIconUrl(), game_icon_right_img);
            // Show the game icon as a circle
            RoundingParams options = game_icon_right_img.getHierarchy().getRoundingParams();
            options.setRoundAsCircle(true);
            // The hierarchy must already have rounding params (getRoundingParams may be null). The modified
            // options are passed back so the circle setting is applied.
            game_icon_right_img.getHierarchy()
                    .setRoundingParams(options);
        }
    }
}
