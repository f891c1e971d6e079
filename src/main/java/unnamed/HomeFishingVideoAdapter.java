/*
 * Binds the home screen's fishing video card: one header layout showing a game, its intro and a
 * JZVideo player. The constructor reads the fishing game from H5GameService, and binding compares
 * the bound game with it to choose between a play button and the comment button. Each bind that
 * sets up a video also replaces the scroll listener on the game list fragment's RecyclerView,
 * which writes the visible-position fields here and reads visibleCount. The network listener,
 * registered on attach and removed on detach, reads currentHolder. Card clicks come back to
 * onClick through view tags set at bind time.
 */
package unnamed;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.jzvd.JZVideoPlayerStandard;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.R;
import com.fenrelor.syb.client.game.GameListFragment;
import com.fenrelor.syb.client.home.HomeActivity;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.model.HomeGameVideoInfo;
import com.fenrelor.syb.util.NavigationUtil;
import com.fenrelor.syb.util.base.EventCenter;

/**
 * 首页捕鱼视频游戏适配器
 */
public class HomeFishingVideoAdapter extends BaseRecyclerAdapter implements View.OnClickListener
{
    // region Member fields

    private final Object lock = new Object();

    /**
     * Used for binding, image loading, navigation and opening games, and read by the scroll
     * listener for its network check.
     */
    Activity activity;

    //当前最后一个加载的CommonViewHolder2
    CommonViewHolder2 currentHolder;

    /**
     * 钓鱼游戏信息
     */
    private GameInfo fishingGameInfo;

    /**
     * The item last passed to onBindViewHolder, compared by reference to skip rebinding the same
     * object into the same holder.
     */
    private HomeGameVideoInfo videoInfo;

    /**
     * Kept so the next bind can remove the old listener from the RecyclerView before adding its
     * replacement.
     */
    private FishingScrollListener fishingScrollListener;

    /**
     * Written by FishingScrollListener.onScrolled; visibleCount bounds its autoplay scan.
     */
    int firstVisiblePosition;
    int lastVisiblePosition;
    int visibleCount;

    // endregion

    public HomeFishingVideoAdapter(Activity activity)
    {
        this.activity = activity;
        H5GameService h5GameService = ManagerRegistry.findManager(H5GameService.class);
        GameInfo fishingInfo = h5GameService.getMgCatFishingGameInfo();
        // If the service has no fishing game, fishingGameInfo stays null and every bind takes the
        // regular card branch.
        if (null != fishingInfo)
        {
            fishingGameInfo = fishingInfo;
        }
    }

    @Override
    public void onAttachedToWindow()
    {
        super.onAttachedToWindow();

        // lock is the EventCenter source key, so removeSource(lock) on detach removes exactly this
        // listener.
        EventCenter.addHandlerWithSource(lock, new FishingNetworkListener(this));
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
        View view = inflater.inflate(R.layout.header_fishing_layout, parent, false);
        return new CommonViewHolder2(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull CommonViewHolder2 holder, @NonNull Object item)
    {
        final HomeGameVideoInfo videoItem = (HomeGameVideoInfo) item;
        // Compared by reference, as in HomeVideoAdapter: a different item object or holder is bound.
        if (videoInfo == null || videoInfo != videoItem || currentHolder != holder)
        {
            // Stored before the data check, so an item lacking game data still replaces the
            // remembered one.
            videoInfo = videoItem;
            if (videoItem != null && videoItem.getGameItemInfo() != null && videoItem.getGameItemInfo().getGameInfo() != null)
            {
                // currentHolder only moves to holders bound with complete game data;
                // FishingNetworkListener reads it to find the player.
                currentHolder = holder;
                final GameInfo gameInfo = videoItem.getGameItemInfo().getGameInfo();

                GameCardBinder.bindGameInfo(activity, holder, gameInfo);

                // Each clickable view gets the game id and bundle id under keyed tags, because
                // onClick reads them back by key from whichever view was tapped.
                holder.setTag(R.id.comment_bt, R.id.tag_game_id, Integer.valueOf(gameInfo.getGameId()));
                holder.setTag(R.id.comment_bt, R.id.tag_game_bundle_id, gameInfo.getGameBundleId());
                holder.setTag(R.id.comment_bt, Integer.valueOf(gameInfo.getGameId()));
                holder.setOnClickListener(R.id.comment_bt, this);

                holder.setTag(R.id.open_detail, R.id.tag_game_id, Integer.valueOf(gameInfo.getGameId()));
                holder.setTag(R.id.open_detail, R.id.tag_game_bundle_id, gameInfo.getGameBundleId());
                holder.setOnClickListener(R.id.open_detail, this);

                // The match is by id, so a different GameInfo object with the same id as the
                // service's fishing game also gets the play button.
                if (fishingGameInfo != null && gameInfo.getGameId() == fishingGameInfo.getGameId())
                {
                    holder.setVisible(R.id.pj_fishing_game, false);
                    holder.setVisible(R.id.rl_fishing_game, true);
                    holder.setVisible(R.id.comment_bt, false);
                    holder.setTag(R.id.play_game, R.id.tag_game_id, Integer.valueOf(gameInfo.getGameId()));
                    holder.setTag(R.id.play_game, R.id.tag_game_bundle_id, gameInfo.getGameBundleId());
                    holder.setOnClickListener(R.id.play_game, this);
                    holder.setVisible(R.id.play_game, true);
                }
                else
                {
                    holder.setVisible(R.id.pj_fishing_game, true);
                    holder.setVisible(R.id.comment_bt, true);
                    holder.setVisible(R.id.rl_fishing_game, false);
                    holder.setVisible(R.id.play_game, false);
                }

                JZVideoPlayerStandard videoPlayer = (JZVideoPlayerStandard) holder.getView(R.id.videoplayer);
                TextView introText = (TextView) holder.getView(R.id.tv_game_intro);

                // Without a video URL, the intro, player, thumbnail and scroll listener are left
                // untouched.
                if (!StringUtil.isEmpty(gameInfo.getVideoUrl()))
                {
                    String videoUrl = gameInfo.getVideoUrl();
                    if(gameInfo.getVideoUrl().contains("https")){
                        videoUrl = gameInfo.getVideoUrl().replace("https", "http");
                    }
                    introText.setText(gameInfo.getGameShortIntroduction());
                    videoPlayer.setUp(videoUrl, 1, gameInfo.getGameName());
                    if (!StringUtil.isEmpty(gameInfo.getGameCover()))
                    {
                        videoPlayer.thumbImageView.setVisibility(View.VISIBLE);
                        ManagerRegistry.findManager(ImageLoader.class).loadGameIcon(activity, gameInfo.getGameCover(), (SimpleDraweeView) videoPlayer.thumbImageView);
                    }
                    else
                    {
                        videoPlayer.thumbImageView.setVisibility(View.INVISIBLE);
                    }
                    //增加滑动监听，处理滑动时视频播放功能
                    if(activity instanceof HomeActivity && ((HomeActivity)activity).getGameListFragment().isAdded()){
                        // The autoplay listener is attached only when the host is HomeActivity and
                        // its game list fragment is added; otherwise this adapter triggers no
                        // autoplay or release on scroll.
                        GameListFragment gameListFragment = (GameListFragment)((HomeActivity)activity).getGameListFragment();
                        if (fishingScrollListener != null)
                        {
                            gameListFragment.getRecycleView().removeOnScrollListener(fishingScrollListener);
                        }
                        // A new listener per bind carries this bind's gameInfo for its statistics
                        // event.
                        fishingScrollListener = new FishingScrollListener(this, gameInfo);
                        gameListFragment.getRecycleView().addOnScrollListener(fishingScrollListener);
                    }
                }
            }
        }
    }

    /**
     * view点击事件
     * @param view 控件
     */
    @Override
    public void onClick(View view)
    {
        // All three clickable views carry both keyed tags from onBindViewHolder, so this unboxing
        // finds an Integer.
        int gameId = (int) view.getTag(R.id.tag_game_id);
        String bundleId = (String) view.getTag(R.id.tag_game_bundle_id);
        switch (view.getId())
        {
            case R.id.open_detail:
                NavigationUtil.getInstance().toH5Detail(activity, gameId, "首页游戏列表");
                break;

            // The comment and play buttons share one action: H5GameService opens the game by id
            // and bundle id.
            case R.id.comment_bt:
            case R.id.play_game:

                ManagerRegistry.findManager(H5GameService.class).openGame(activity, gameId, bundleId);
                break;
            default:
                break;
        }
    }
}
