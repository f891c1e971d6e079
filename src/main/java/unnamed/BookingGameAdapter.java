/*
 * Binds booking-game rows, showing follow state, like count, icon, description, mark, title, up to
 * six label icons and an optional top section with a booking time. Each bind creates two
 * listeners: one opens the game detail from the content area, and one routes follow taps to the
 * public followListener field. The Context must be an Activity, because binding reads the screen
 * width from its window manager.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.BookingGameInfo;

public final class BookingGameAdapter extends BaseRecyclerAdapter {

    /**
     * This stays null until it is assigned from outside. BookingFollowClickListener reads it at
     * tap time, so a later assignment still reaches rows that were bound earlier.
     */
    public BookingFollowCallback followListener;
    Context context;

    public BookingGameAdapter(Context context) {
        this.context = context;
    }

    @Override
    protected final void onBindViewHolder(@NonNull CommonViewHolder2 viewHolder, @NonNull Object item) {
        BookingGameViewHolder holder = (BookingGameViewHolder) viewHolder;
        BookingGameInfo itemData = (BookingGameInfo) item;
        // Both listeners are attached before the null check below, so rows without game info still
        // get them.
        holder.contentArea.setOnClickListener(new BookingGameDetailClickListener(this, itemData));
        holder.followButton.setOnClickListener(new BookingFollowClickListener(this, itemData));
        // Without game info, nothing else is bound, and the row's views keep whatever the previous
        // bind put there.
        if (!(itemData.getGameInfo() == null)) {
            // The button's selected state, text and text colour switch together between the booked
            // and not-booked looks.
            if (itemData.getUserBookingStatus()) {
                holder.followButton.setSelected(true);
                holder.followButton.setText(ResourceUtil.getString(R.string.abc_readed));
                holder.followButton.setTextColor(ResourceUtil.getColor(R.color.game_detail_booking_follow_text_color_p));
            } else {
                holder.followButton.setSelected(false);
                holder.followButton.setText(ResourceUtil.getString(R.string.abc_unread));
                holder.followButton.setTextColor(ResourceUtil.getColor(R.color.game_detail_booking_follow_text_color_n));
            }
            holder.likeCountText.setText(ResourceUtil.getFormattedString(R.string.text_format_booking_de, itemData.getTotalLike()));
            ManagerRegistry.findManager(ImageLoader.class).loadGameIcon(context, itemData.getGameInfo().getIconUrl(), holder.iconView);
            holder.descText.setText(itemData.getGameInfo().getGameShortIntroduction() + " | " + itemData.getGameInfo().getGameCategory());
            holder.markText.setText(itemData.getMark());
            holder.titleText.setText(itemData.getGameInfo().getGameName());
            // All label icons are hidden first, so a recycled row does not keep icons from an
            // earlier item.
            holder.labelIcon1.setVisibility(View.GONE);
            holder.labelIcon2.setVisibility(View.GONE);
            holder.labelIcon3.setVisibility(View.GONE);
            holder.labelIcon4.setVisibility(View.GONE);
            holder.labelIcon5.setVisibility(View.GONE);
            holder.labelIcon6.setVisibility(View.GONE);
            // The label string is a comma-separated list of numbers, and "1,3" shows icons 1 and
            // 3. Numbers outside 1 to 6 are ignored. Empty entries are skipped, and a non-number
            // throws NumberFormatException.
            String[] bookingLabel = itemData.getBookingLabel().split(",");
            for (int i = 0; i < bookingLabel.length; i++) {
                if (bookingLabel[i].isEmpty()) {
                    continue;
                }
                switch (Integer.parseInt(bookingLabel[i])) {
                    case 1:
                        holder.labelIcon1.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        holder.labelIcon2.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        holder.labelIcon3.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        holder.labelIcon4.setVisibility(View.VISIBLE);
                        break;
                    case 5:
                        holder.labelIcon5.setVisibility(View.VISIBLE);
                        break;
                    case 6:
                        holder.labelIcon6.setVisibility(View.VISIBLE);
                        break;
                }
            }
            DisplayMetrics dm = new DisplayMetrics();
            ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
            int screenwidth = dm.widthPixels;
            float scale = context.getResources().getDisplayMetrics().density;
            // the title gets the screen width minus the fixed parts of the row and 16dp per label icon
            float maxwidth = (screenwidth - (172 + 16 * bookingLabel.length) * scale);
            // bookingLabel.length counts every split entry, empty ones included, so an empty label
            // string gives 1 entry and reserves 188dp. For a 1080-pixel screen at density 3 with
            // "1,3", the cap is 1080 - (172 + 32) * 3 = 468 pixels; the cast truncates any
            // fraction.
            holder.titleText.setMaxWidth((int) maxwidth);
            // The booking time text is written only when the top section is shown.
            if (itemData.showTopSection) {
                holder.topSection.setVisibility(View.VISIBLE);
                holder.bookingTimeText.setText(itemData.getBookingTimeStr());
            } else {
                holder.topSection.setVisibility(View.GONE);
            }
        }
    }

    @NonNull
    @Override
    protected final CommonViewHolder2 onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_upcoming_cardview, parent, false);
        return new BookingGameViewHolder(view);
    }

}
