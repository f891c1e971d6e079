/*
 * Pauses the fishing header's video and shows the player's traffic dialog when netType is 3 while
 * that video is playing and the library's WIFI_TIP_DIALOG_SHOWED flag is not set.
 * HomeFishingVideoAdapter registers it on attach and unregisters it on detach, and the player is
 * looked up from currentHolder on each event.
 */
package unnamed;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.fenrelor.syb.R;
import com.fenrelor.syb.manager.event.INetworkEvent;

//网络变化处理
final class FishingNetworkListener implements INetworkEvent
{
    final HomeFishingVideoAdapter adapter;

    FishingNetworkListener(HomeFishingVideoAdapter adapter)
    {
        this.adapter = adapter;
    }

    @Override
    public final void onNetworkStateChanged(int netType)
    {
        if (adapter.currentHolder != null)
        {
            JZVideoPlayerStandard jzVideoPlayerStandard = (JZVideoPlayerStandard) adapter.currentHolder.getView(R.id.videoplayer);
            // 切到移动网络时暂停正在播放的视频，用播放器的流量提示询问是否继续
            if (netType == 3 && jzVideoPlayerStandard.currentState == JZVideoPlayer.CURRENT_STATE_PLAYING
                    && !JZVideoPlayer.WIFI_TIP_DIALOG_SHOWED)
            {
                JZVideoPlayer.goOnPlayOnPause();
                jzVideoPlayerStandard.showWifiDialog();
            }
        }
    }
}
