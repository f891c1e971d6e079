/*
 * Binds the home screen's recommended video card for a downloadable game: game info, a JZVideo
 * player and a download progress button. On attach it registers a DownloadEventListener and an
 * AdapterNetworkListener under one EventCenter source key, and removes both on detach. Holders are
 * tracked in attachedHolders as they enter and leave the window, and each bound holder records its
 * gameId so download events can find the row to refresh. Binding also swaps a VideoScrollListener
 * onto the game list fragment's RecyclerView; that listener writes the visible-position fields
 * here and autoplays when scrolling stops.
 */
package unnamed;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.R;
import com.fenrelor.syb.client.game.GameListFragment;
import com.fenrelor.syb.client.home.HomeActivity;
import com.fenrelor.syb.model.GameDownloadInfo;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.model.GameItemInfo;
import com.fenrelor.syb.model.HomeGameVideoInfo;
import com.fenrelor.syb.util.base.EventCenter;

import java.util.ArrayList;
import java.util.List;

public class HomeVideoAdapter extends BaseRecyclerAdapter
{
    // region Member fields

    private final Object lock = new Object();

    Activity activity;

    //当前最后一个加载的HomeVideoViewHolder
    HomeVideoViewHolder currentHolder;

    private HomeGameVideoInfo videoInfo;

    /**
     * One instance created with the adapter, so the same object is registered on every attach.
     */
    private DownloadEventListener downloadListener = new DownloadEventListener(this);

    /**
     * Kept so a rebind removes the previous scroll listener before adding the new one.
     */
    private VideoScrollListener scrollListener;

    /**
     * 用于存放当前已附加到窗口的HomeVideoViewHolder
     */
    List<HomeVideoViewHolder> attachedHolders = new ArrayList<>();

    /**
     * Written by VideoScrollListener.onScrolled and read by its autoplay scan; visibleCount is
     * last minus first.
     */
    int firstVisiblePosition;
    int lastVisiblePosition;
    int visibleCount;

    // endregion

    public HomeVideoAdapter(Activity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onAttachedToWindow()
    {
        super.onAttachedToWindow();

        // lock is the EventCenter source key, so removeSource(lock) on detach removes exactly these
        // listeners.
        EventCenter.addHandlerWithSource(lock, downloadListener);
        EventCenter.addHandlerWithSource(lock, new AdapterNetworkListener(this));
    }

    @Override
    public void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();

        EventCenter.removeSource(lock);
    }

    @NonNull
    @Override
    protected CommonViewHolder2 onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent)
    {
        View view = inflater.inflate(R.layout.header_recommend_layout, parent, false);
        return new HomeVideoViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull CommonViewHolder2 holder, @NonNull Object item)
    {
        HomeVideoViewHolder videoHolder = (HomeVideoViewHolder)holder;
        final HomeGameVideoInfo videoItem = (HomeGameVideoInfo) item;
        // Compared by reference. The body runs only when a different item object or holder arrives, so
        // binding the same instance again to the same holder changes nothing.
        if (videoInfo == null || videoInfo != videoItem || currentHolder != videoHolder)
        {
            // Replaced before the data check, so an item without game data still becomes the
            // remembered one.
            videoInfo = videoItem;
            if (videoItem != null && videoItem.getGameItemInfo() != null && videoItem.getGameItemInfo().getGameInfo() != null)
            {
                currentHolder = videoHolder;
                final GameItemInfo gameItemInfo = videoItem.getGameItemInfo();
                final GameInfo gameInfo  = gameItemInfo.getGameInfo();
                // DownloadEventListener matches download events to rows by this id.
                videoHolder.gameId = videoItem.getGameItemInfo().getGameInfo().getGameId();

                if (gameInfo != null)
                {
                    videoHolder.infoLayout.setVisibility(View.VISIBLE);
                    GameCardBinder.bindGameInfo(activity, videoHolder, gameInfo);
                    videoHolder.videoContainer.setVisibility(View.VISIBLE);
                    // A new click listener per bind ties the button to this bind's game item.
                    videoHolder.downloadButton.setOnProgressBtnClickListener(new GameItemClickListener3(this, gameItemInfo));
                    GameDownloadInfo downloadInfo = ManagerRegistry.findManager(GameDataService.class).getDownloadInfo(gameItemInfo.getGameInfo().getGameId());
                    if (null != downloadInfo)
                    {
                        // With a download record the button shows its state and progress; with
                        // none it gets state 3, which GameItemClickListener3 turns into a
                        // download.
                        videoHolder.downloadButton.setState(downloadInfo.state);
                        videoHolder.downloadButton.setProgress((int) downloadInfo.progress);
                    }
                    else
                    {
                        videoHolder.downloadButton.setState(3);
                    }
                    boolean installed = ManagerRegistry.findManager(GameDataService.class).isGameInstalled(gameItemInfo.getGameInfo().getGameBundleId());
                    // Checked after the download state, so an installed game ends in state 4
                    // whatever its download record says, and a click then launches it.
                    if (installed)
                    {
                        videoHolder.downloadButton.setState(4);
                    }

                    // Tapping the row opens the detail page through OpenDetailClickListener.
                    videoHolder.itemView.setOnClickListener(new OpenDetailClickListener(this, gameItemInfo));
                }

                // Without a video URL, the intro, thumbnail, player and scroll listener are left
                // untouched.
                if (!StringUtil.isEmpty(gameInfo.getVideoUrl()))
                {
                    String videoUrl = gameInfo.getVideoUrl();
                    if(gameInfo.getVideoUrl().contains("https")){
                        videoUrl = gameInfo.getVideoUrl().replace("https", "http");
                    }
                    videoHolder.introText.setText(gameInfo.getGameShortIntroduction());
                    if (!StringUtil.isEmpty(gameInfo.getGameCover()))
                    {
                        videoHolder.videoPlayer.thumbImageView.setVisibility(View.VISIBLE);
                        ManagerRegistry.findManager(ImageLoader.class).loadGameIcon(activity, gameInfo.getGameCover(), (SimpleDraweeView) videoHolder.videoPlayer.thumbImageView);
                    }
                    else
                    {
                        videoHolder.videoPlayer.thumbImageView.setVisibility(View.INVISIBLE);
                    }
                    videoHolder.videoPlayer.setUp(videoUrl, 1, gameInfo.getGameName());
                    //增加滑动监听，处理滑动时视频播放功能
                    if(activity instanceof HomeActivity && ((HomeActivity)activity).getGameListFragment().isAdded()){
                        // Autoplay scrolling is hooked up only when the host is HomeActivity and
                        // its game list fragment is added.
                        GameListFragment gameListFragment = (GameListFragment)((HomeActivity)activity).getGameListFragment();
                        if (scrollListener != null)
                        {
                            gameListFragment.getRecycleView().removeOnScrollListener(scrollListener);
                        }
                        scrollListener = new VideoScrollListener(this, gameInfo);
                        gameListFragment.getRecycleView().addOnScrollListener(scrollListener);
                    }
                }
            }
        }
    }

    @Override
    protected void onViewAttachedToWindow(@NonNull CommonViewHolder2 holder)
    {
        HomeVideoViewHolder homeVideoViewHolder = (HomeVideoViewHolder) holder;
        super.onViewAttachedToWindow(homeVideoViewHolder);
        // The contains check keeps each holder listed once.
        if (!attachedHolders.contains(homeVideoViewHolder))
        {
            attachedHolders.add(homeVideoViewHolder);
        }
    }

    @Override
    protected void onViewDetachedFromWindow(@NonNull CommonViewHolder2 holder)
    {
        HomeVideoViewHolder homeVideoViewHolder = (HomeVideoViewHolder) holder;
        super.onViewDetachedFromWindow(homeVideoViewHolder);
        if (attachedHolders.contains(homeVideoViewHolder))
        {
            // Detached holders leave the list, so download events for off-screen rows cause no
            // change notification.
            attachedHolders.remove(homeVideoViewHolder);
        }
    }
}
