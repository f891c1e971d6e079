/*
 * Drives autoplay of the fishing header video in the game list. onScrolled keeps the adapter's
 * visible-position fields current, and when scrolling stops the listener starts the first fully
 * visible player found among the laid-out children, or releases all videos. NetworkChecker is
 * consulted on every stop. The adapter builds a new instance on each bind and swaps it onto the
 * game list fragment's RecyclerView, so gameInfo is the game of that bind.
 */
package unnamed;

import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.jzvd.JZVideoPlayerStandard;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.GameInfo;

final class FishingScrollListener extends RecyclerView.OnScrollListener
{
    final HomeFishingVideoAdapter adapter;
    final GameInfo gameInfo;

    FishingScrollListener(HomeFishingVideoAdapter adapter, GameInfo gameInfo)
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
                    // Children are indexed from 0 up to visibleCount inclusive: with first visible
                    // 2 and last 5, visibleCount is 3 and children 0 to 3 are checked. Before any
                    // onScrolled call visibleCount is 0, so only child 0 is examined.
                    for (int i = 0; i <= adapter.visibleCount; i++)
                    {
                        if (layoutManager == null || layoutManager.getChildAt(i) == null || layoutManager.getChildAt(i).findViewById(R.id.videoplayer) == null)
                        {
                            continue;
                        }
                        JZVideoPlayerStandard videoPlayer = (JZVideoPlayerStandard) layoutManager.getChildAt(i).findViewById(R.id.videoplayer);

                        Rect rect = new Rect();
                        // The rect is the unclipped part in the player's own coordinates: a
                        // 400-pixel-high player with its top 120 pixels clipped yields top 120, so
                        // it does not count as fully visible.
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
                                // A fully visible player in any other state ends the scan without
                                // releasing anything, so a running video keeps playing.
                                return;
                            }
                        }
                    }
                    // Reached only when no checked child had a fully visible player.
                    JZVideoPlayerStandard.releaseAllVideos();
                }
                else
                {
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
        // visibleCount is one less than the number of visible items; the scan's inclusive bound
        // makes up for that.
        adapter.visibleCount = adapter.lastVisiblePosition - adapter.firstVisiblePosition;
    }
}
