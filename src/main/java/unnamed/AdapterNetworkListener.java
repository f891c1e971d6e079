package unnamed;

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
        // Only the last bound holder receives network changes. Before any holder is bound, nothing
        // happens.
        if (adapter.currentHolder != null && adapter.currentHolder.videoPlayer != null)
        {
            adapter.currentHolder.videoPlayer.a(netType);
        }
    }
}
