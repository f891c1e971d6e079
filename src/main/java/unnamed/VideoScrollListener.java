/*
 * Autoplays the recommended video card in the game list. onScrolled stores the visible range on
 * HomeVideoAdapter, and when scrolling stops the listener looks through the laid-out children for
 * the first fully visible player. That player is started if in state 0 or 7 and left alone
 * otherwise. If none is fully visible, or NetworkChecker disallows playback, all videos are
 * released. gameInfo comes from the bind that created this listener.
 */
package unnamed;

import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.jzvd.JZVideoPlayerStandard;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.GameInfo;

final class VideoScrollListener extends RecyclerView.OnScrollListener
{
    final HomeVideoAdapter adapter;
    final GameInfo gameInfo;

    VideoScrollListener(HomeVideoAdapter adapter, GameInfo gameInfo)
    {
        super();
        this.adapter = adapter;
        this.gameInfo = gameInfo;
    }

    /**
     * state
     * SCROLL_STATE_IDLE = 0 (静止)
     * SCROLL_STATE_DRAGGING = 1 （滑动）
     * SCROLL_STATE_SETTLING = 2 （抛）
     */
    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState)
    {
        super.onScrollStateChanged(recyclerView, newState);
        switch (newState)
        {
            case RecyclerView.SCROLL_STATE_IDLE:
                //自动播放
                if (NetworkChecker.isAllowed(adapter.activity))
                {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    // The bound is inclusive: first visible 4 and last 6 give visibleCount 2, so
                    // children 0, 1 and 2 are checked, one per visible item.
                    for (int i = 0; i <= adapter.visibleCount; i++)
                    {
                        if (layoutManager == null || layoutManager.getChildAt(i) == null || layoutManager.getChildAt(i).findViewById(R.id.videoplayer) == null)
                        {
                            continue;
                        }
                        JZVideoPlayerStandard videoPlayer = (JZVideoPlayerStandard) layoutManager.getChildAt(i).findViewById(R.id.videoplayer);

                        Rect rect = new Rect();
                        // Fully visible means the local rect spans 0 to the player's height. A
                        // 300-pixel player with its bottom 50 pixels clipped gives bottom 250 and
                        // is passed over.
                        videoPlayer.getLocalVisibleRect(rect);
                        int videoplayerHeight = videoPlayer.getHeight();
                        //完全可见时，才自动播放
                        if (rect.top == 0 && rect.bottom == videoplayerHeight)
                        {
                            //当前不在播放状态，才自动播放
                            if (videoPlayer.currentState == 0
                                    || videoPlayer.currentState == 7)
                            {
                                //普通首页视频播放打点
                                StatisticsUtil.onEvent("event_home_video_play", gameInfo.getGameName());
                                videoPlayer.startButton.performClick();
                                return;
                            }
                            else
                            {
                                // Returning here keeps a fully visible player in another state
                                // from being released.
                                return;
                            }
                        }
                    }
                    JZVideoPlayerStandard.releaseAllVideos();
                }
                else
                {
                    // When the network check fails, every video is released whenever scrolling
                    // settles.
                    JZVideoPlayerStandard.releaseAllVideos();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy)
    {
        super.onScrolled(recyclerView, dx, dy);
        adapter.firstVisiblePosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        adapter.lastVisiblePosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
        adapter.visibleCount = adapter.lastVisiblePosition - adapter.firstVisiblePosition;
    }
}
