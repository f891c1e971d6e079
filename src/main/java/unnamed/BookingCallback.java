/*
 * Handles the reply to a booking toggle made on a game detail screen. The click that starts the
 * request has already flipped followed, so onSuccess only redraws the booking button from that
 * value, shows a dialog when it is now true, optionally calls plusConcern, and broadcasts the game
 * id and followed state to IFollowEvent clients. onSpecial either asks the detail to reload, or
 * reverts the flip through undoToggle and reports the error.
 */
package unnamed;

import android.content.Context;

import com.fenrelor.syb.R;
import com.fenrelor.syb.client.game.NewGameDetailActivity;
import com.fenrelor.syb.manager.event.IFollowEvent;
import com.fenrelor.syb.util.base.EventCenter;

public final class BookingCallback extends ToastingCallback
{
	/**
	 * needPlusConcern decides whether onSuccess calls plusConcern once more after the button is
	 * redrawn.
	 */
	public BookingCallback(final NewGameDetailActivity detailActivity, final Context context,
			final boolean needPlusConcern)
	{
		super(context);
		this.detailActivity = detailActivity;
		this.shouldPlusConcern = needPlusConcern;
	}

	@Override
	protected final void onSuccess(final int statusCode, final String msg, final Object... data)
	{
		UiUtils.dismissLoadingDialog();
		// followed already holds the new state here. For example, booking a game that was not
		// followed gives true, a selected button and the booked label.
		this.detailActivity.bookingButton.setSelected(this.detailActivity.followed);
		this.detailActivity.bookingButton.setText(this.detailActivity.followed ? "已预约" : "预约");
		if (this.detailActivity.followed)
		{
			this.detailActivity.bookingButton.setTextColor(ResourceUtil.getColor(R.color.white));
			DialogFactory
					.createSimpleDialog(this.detailActivity, "预约成功", this.detailActivity.getString(R.string.get_tips))
					.show();
		}
		else
		{
			this.detailActivity.bookingButton.setTextColor(ResourceUtil.getColor(R.color.kyd_1e_yellow));
		}
		if (this.shouldPlusConcern)
		{
			this.detailActivity.plusConcern();
		}
		// Sent after the button update, so clients get the same followed value the button shows.
		EventCenter.notifyClients(IFollowEvent.class, "onFollow", Integer.valueOf(this.detailActivity.gameId),
				Boolean.valueOf(this.detailActivity.followed));
	}

	/** Puts followed, the booking status and the count back as they were before the click. */
	private void undoToggle()
	{
		// The click flipped followed once; flipping it again cancels that, so true after the click
		// goes back to false.
		this.detailActivity.followed = !this.detailActivity.followed;
		if (this.detailActivity.gameDetailInfo != null
				&& this.detailActivity.gameDetailInfo.getBookingGameInfo() != null)
		{
			this.detailActivity.gameDetailInfo.getBookingGameInfo().setUserBookingStatus(this.detailActivity.followed);
		}
		this.detailActivity.plusConcern();
	}

	@Override
	protected final boolean hasSpecialCase(int statusCode)
	{
		return true;
	}

	@Override
	protected final void onSpecial(final int statusCode, final String msg, final Object... data)
	{
		UiUtils.dismissLoadingDialog();
		// -802 requests the detail again without an error dialog. Any other code undoes the toggle;
		// -1001 then shows the error and closes the screen, and any other code shows the error.
		if (statusCode == -802)
		{
			this.detailActivity.requestData();
		}
		else if (statusCode == -1001)
		{
			undoToggle();
			UiUtils.showRequestError(this.detailActivity, statusCode, msg);
			this.detailActivity.finish();
		}
		else
		{
			undoToggle();
			UiUtils.showRequestError(this.detailActivity, statusCode, msg);
		}
	}

	final NewGameDetailActivity detailActivity;
	final boolean shouldPlusConcern;
}
