/*
 * Binds rows of the new-game list, adds an online-date badge after the base binding, and reports
 * item clicks and download clicks under their own statistics event names.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.GameInfo;

/**
 * 将 GameInfo 数据绑定到 UI 视图上
 */
public class NewGameItemAdapter extends SearchGameListAdapter
{
	/**
	 * 构造函数
	 */
	public NewGameItemAdapter(final Context activity, final String pageIdStr)
	{
		super(activity, pageIdStr);
	}

	@Override
	protected final void bindGameItem(final @NonNull GameItemViewHolder holder, final @NonNull GameInfo gameInfo)
	{
		super.bindGameItem(holder, gameInfo);
		final TextView textView = (TextView) holder.getView(R.id.game_badge_text);
		// The badge changes only when the row has game_badge_text and the game has an upload time.
		if (textView != null && gameInfo.getUploadTime() != null)
		{
			final long onlineTime = gameInfo.getOnlineTime();
			// The same value goes to isToday multiplied by 1000 and to formatDate unscaled.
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
		// The holder is cast to GameItemViewHolder, so rows for this adapter must be built with
		// that holder type.
		bindGameItem((GameItemViewHolder) holder, (GameInfo) data);
	}

	@Override
	protected final void onGameNameSelected(final String gameName)
	{
		StatisticsUtil.onEvent("new_game_item_download_click", gameName);
	}

	@Override
	protected final void reportGameClick(final String gameName)
	{
		StatisticsUtil.onEvent("new_game_item_click", gameName);
	}
}
