/*
 * Caches the views of a recommended video row, looked up once by id in the constructor. It also
 * holds the gameId that HomeVideoAdapter sets at bind time and DownloadEventListener compares
 * against download events.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jzvd.JZVideoPlayerStandard;

import com.fenrelor.syb.R;
import com.fenrelor.syb.widget.DownloadProgressBtn;

final class HomeVideoViewHolder extends CommonViewHolder2
{
    LinearLayout infoLayout;
    /**
     * Stays 0 until a bind with complete game data sets it.
     */
    int gameId;
    RelativeLayout videoContainer;
    TextView introText;
    DownloadProgressBtn downloadButton;
    JZVideoPlayerStandard videoPlayer;

    HomeVideoViewHolder(View itemView)
    {
        super(itemView);
        infoLayout = (LinearLayout) itemView.findViewById(R.id.llGameInfo);
        downloadButton = (DownloadProgressBtn) itemView.findViewById(R.id.dpb_item_gd);
        videoContainer = (RelativeLayout) itemView.findViewById(R.id.rl_container);
        videoPlayer = (JZVideoPlayerStandard) itemView.findViewById(R.id.videoplayer);
        introText = (TextView) itemView.findViewById(R.id.tv_game_intro);
    }
}
