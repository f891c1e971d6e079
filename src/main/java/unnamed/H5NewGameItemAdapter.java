/*
 * Binds game items for new H5 games and adds an online-date badge after the base binding.
 */
package unnamed;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.GameInfo;

/**
 * H5上新适配器
 */
public class H5NewGameItemAdapter extends GameItemAdapter
{

	/**
	 * 构造函数
	 */
	public H5NewGameItemAdapter(final Activity activity, final String pageIdStr)
	{
		super(activity, pageIdStr);
	}

	@Override
	protected final void bindGame(final @NonNull CommonViewHolder2 holder, final @NonNull GameInfo gameInfo)
	{
		super.bindGame(holder, gameInfo);
		final TextView textView = (TextView) holder.getView(R.id.game_badge_text);
		// The badge is changed only when the row has game_badge_text and the game has an upload
		// time; otherwise it keeps what it showed before.
		if (textView != null && gameInfo.getUploadTime() != null)
		{
			final long onlineTime = gameInfo.getOnlineTime();
			// isToday gets onlineTime multiplied by 1000, so 1,700 becomes 1,700,000; formatDate
			// below gets the unscaled value.
			if (DateUtil.isToday(onlineTime * 1000))
			{
				textView.setText("今日上线");
				textView.setVisibility(View.VISIBLE);
			}
			else
			{
				final String timeString = DateUtil.formatDate(onlineTime);
				textView.setText(timeString + "上线");
				textView.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	protected void onBindViewHolder(@NonNull CommonViewHolder2 holder, @NonNull Object data) {
		// Each item is bound through bindGame, so the badge logic runs for every row.
		bindGame(holder,(GameInfo)data);
	}
}
