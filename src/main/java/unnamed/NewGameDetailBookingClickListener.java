/*
 * Handles taps on the NewGameDetailActivity booking button. Guests are sent to login; for other
 * users the activity's followed flag is flipped, a loading view is shown and a follow request is
 * sent.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.game.NewGameDetailActivity;
import com.fenrelor.syb.util.NavigationUtil;

public final class NewGameDetailBookingClickListener extends SingleClickListener {

    final NewGameDetailActivity activity;

    public NewGameDetailBookingClickListener(NewGameDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    protected final void onFollowClick(View v) {
        UserService accountService = ManagerRegistry.get(UserService.class);

        if (accountService.isGuest()) {
            NavigationUtil.getInstance().toLogin(v.getContext(), true);
        } else {
            // The flag flips before the request, so the booking status and the request type below
            // both use the new value.
            activity.followed = !activity.followed;
            UiUtils.showLoading(v.getContext());

            if (activity.gameDetailInfo != null && activity.gameDetailInfo.getBookingGameInfo() != null) {
                activity.gameDetailInfo.getBookingGameInfo().setUserBookingStatus(activity.followed);
            }

            // The third argument is "11" when now following and "12" when not, taken from the
            // flipped flag.
            activity.followGameRequest(String.valueOf(activity.gameId), "1", activity.followed ? "11" : "12", false);
            activity.plusConcern();
        }
    }
}
