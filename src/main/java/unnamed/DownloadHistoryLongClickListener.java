/*
 * Long-click listener for download history items that opens the change-download-URL dialog for the
 * pressed game.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.myself.DownloadHistoryActivity;
import com.fenrelor.syb.model.GameDownloadInfoProvider;
import com.fenrelor.syb.model.GameInfo;

public final class DownloadHistoryLongClickListener implements GameDownloadInfoProvider.OnItemLongClickListener
{
	final DownloadHistoryActivity activity;

	public DownloadHistoryLongClickListener(DownloadHistoryActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final boolean onLongClick(View v, GameInfo data)
	{
		this.activity.showChangeUrlDownloadDialog(data);
		// Returns true after showing the dialog, whatever the item.
		return true;
	}
}
