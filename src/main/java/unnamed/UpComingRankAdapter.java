/*
 * Binds a list of upcoming games into a row of three ranked cards. The first three games fill the
 * cards with ranks 1 to 3. Each card gets its icon, name, booking count, rank badge and booking
 * button state, plus two click listeners that navigate using this adapter's context.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.R;
import com.fenrelor.syb.model.UpComingRankGameInfo;
import com.fenrelor.syb.model.UpComingRankGameList;
import com.fenrelor.syb.widget.roundview.RoundLinearLayout;

public final class UpComingRankAdapter extends BaseRecyclerAdapter {
    /**
     * Used for image loading here and for navigation by the two rank click listeners.
     */
    Context context;

    @Override
    protected final void onBindViewHolder(@NonNull CommonViewHolder2 holder, @NonNull Object item) {
        RankViewHolder rankHolder = (RankViewHolder) holder;
        UpComingRankGameList rankList = (UpComingRankGameList) item;
                // A list with fewer than three games, or no list at all, binds nothing, and the
                // cards keep what they showed before. Once this holds, the size checks below are
                // always true.
                if (rankList.getRankGameList() != null && rankList.getRankGameList().size() >= 3) {
                    if (rankList.getRankGameList().size() > 0) {
                        // The first game goes into the view with id item_two, the second into
                        // item_one and the third into item_three, with rank numbers 1, 2 and 3.
                        bindRankItem(rankHolder.getView(R.id.item_two), rankList.getRankGameList().get(0), 1);
                    }
                    if (rankList.getRankGameList().size() > 1) {
                        bindRankItem(rankHolder.getView(R.id.item_one), rankList.getRankGameList().get(1), 2);
                    }
                    if (rankList.getRankGameList().size() > 2) {
                        bindRankItem(rankHolder.getView(R.id.item_three), rankList.getRankGameList().get(2), 3);
                    }
                }
    }

    @Override
    @NonNull
    protected final CommonViewHolder2 onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new RankViewHolder(this, inflater.inflate(R.layout.item_rank_game, parent, false));
    }

    public UpComingRankAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null game leaves the card untouched. Sub-views other than layout_bg and btn_booking are
     * null-checked and skipped when absent.
     */
    private void bindRankItem(View view, UpComingRankGameInfo rankGameInfo, int hotNumber) {
        if (rankGameInfo != null) {
            view.findViewById(R.id.layout_bg).setVisibility(View.VISIBLE);
            // Only the first place gets a border
            RoundViewDelegate delegate=((RoundLinearLayout) view.findViewById(R.id.layout_bg)).delegate;
            // The stroke width is 1 dp for rank 1 and 0 otherwise, converted to pixels;
            // updateBackground redraws the card with the new width.
            delegate.strokeWidth = delegate.dipToPx((float) (hotNumber==1?1:0));
            delegate.updateBackground();
            SimpleDraweeView item_img = (SimpleDraweeView) view.findViewById(R.id.item_img);
            if (item_img != null) {
                ManagerRegistry.findManager(ImageLoader.class).loadGameIcon(context, rankGameInfo.getGameInfo().getIconUrl(), item_img);
            }
            TextView tv_game_name = (TextView) view.findViewById(R.id.tv_game_name);
            if (tv_game_name != null) {
                tv_game_name.setText(rankGameInfo.getGameInfo().getGameName());
            }
            TextView tv_like_number = (TextView) view.findViewById(R.id.tv_like_number);
            if (tv_like_number != null) {
                // Example: a total of 120 shows 120 followed by a fixed suffix.
                tv_like_number.setText(rankGameInfo.getTotalLike() + "人预约");
            }
            ImageView iv_number = (ImageView) view.findViewById(R.id.iv_number);
            if (iv_number != null) {
                // Ranks outside 1 to 3 leave the badge image unchanged.
                switch (hotNumber) {
                    case 1:
                        iv_number.setImageResource(R.drawable.rank_one);
                        break;
                    case 2:
                        iv_number.setImageResource(R.drawable.rank_two);
                        break;
                    case 3:
                        iv_number.setImageResource(R.drawable.rank_three);
                        break;
                }
            }
            Button btn_booking = (Button) view.findViewById(R.id.btn_booking);
            // A booked game gets a selected button with the success label and color_0a7fff text.
            // An unbooked game gets an unselected button with the booking label and white text.
            if (rankGameInfo.getUserBookingStatus()) {
                btn_booking.setSelected(true);
                btn_booking.setText(ResourceUtil.getString(R.string.booking_success));
                btn_booking.setTextColor(ResourceUtil.getColor(R.color.color_0a7fff));
            } else {
                btn_booking.setSelected(false);
                btn_booking.setText(ResourceUtil.getString(R.string.booking_game));
                btn_booking.setTextColor(ResourceUtil.getColor(R.color.white));
            }
            // Every bind replaces both listeners with new ones for this game. The button's
            // listener takes taps on the button, and the card's listener takes taps elsewhere on
            // the card.
            btn_booking.setOnClickListener(new RankBookingClickListener(this, rankGameInfo));
            view.setOnClickListener(new RankGameClickListener(this, rankGameInfo));
        }
    }
}
