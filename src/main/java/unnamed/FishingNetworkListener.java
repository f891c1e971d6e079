package unnamed;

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
        // Only the last bound holder's player is told. The player view is looked up again on each
        // change and must exist in that layout.
        if (adapter.currentHolder != null)
        {
            JZVideoPlayerStandard jzVideoPlayerStandard = (JZVideoPlayerStandard) adapter.currentHolder.getView(R.id.videoplayer);
            jzVideoPlayerStandard.a(netType);
        }
    }
}
