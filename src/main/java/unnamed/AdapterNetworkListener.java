/*
 * Reacts to network-type changes for HomeVideoAdapter by pausing the video in the adapter's most
 * recently bound holder and opening the player's traffic prompt. HomeVideoAdapter registers it on
 * attach and removes it on detach.
 */
package unnamed;

import cn.jzvd.JZVideoPlayer;

import com.fenrelor.syb.manager.event.INetworkEvent;

//网络变化处理
final class AdapterNetworkListener implements INetworkEvent
{
    final HomeVideoAdapter adapter;

    AdapterNetworkListener(HomeVideoAdapter adapter)
    {
        this.adapter = adapter;
    }

    @Override
    public final void onNetworkStateChanged(int netType)
    {
        // currentHolder stays null until a bind with complete game data has run, so events before
        // that do nothing.
        if (adapter.currentHolder != null && adapter.currentHolder.videoPlayer != null)
        {
            // 切到移动网络时暂停正在播放的视频，用播放器的流量提示询问是否继续
            if (netType == 3 && adapter.currentHolder.videoPlayer.currentState == JZVideoPlayer.CURRENT_STATE_PLAYING
                    && !JZVideoPlayer.WIFI_TIP_DIALOG_SHOWED)
            {
                JZVideoPlayer.goOnPlayOnPause();
                adapter.currentHolder.videoPlayer.showWifiDialog();
            }
        }
    }
}
