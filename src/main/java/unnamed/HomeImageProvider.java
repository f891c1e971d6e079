/*
 * Binds home-screen image rows, each a banner image plus a game card, and handles their taps. One
 * provider instance is the click listener for all rows; it routes by view id and reads the data
 * stored as view tags during bind. Each row shows exactly one of three controls: an H5 flag, an
 * attention label, or a download progress button driven by GameDataService state. Holders on
 * screen are tracked so that GameDownloadListener3 can rebind only the row whose game changed, and
 * that listener is registered with EventCenter only while the adapter is attached.
 */
package unnamed;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.R;
import com.fenrelor.syb.model.GameDownloadInfo;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.model.HomeImageInfo;
import com.fenrelor.syb.util.NavigationUtil;
import com.fenrelor.syb.util.base.EventCenter;

import java.util.ArrayList;
import java.util.List;

public final class HomeImageProvider extends BaseRecyclerAdapter implements View.OnClickListener {
  /**
   * Serves only as the source key in EventCenter, so removeSource in onDetachedFromWindow drops
   * exactly the handler that was added on attach.
   */
  private final Object lock = new Object();
  Activity activity;

  private GameDownloadListener3 listener = new GameDownloadListener3(this);

  /**
   * Holders currently on screen, in attach order. The attach and detach hooks keep it free of
   * duplicates.
   */
  List<GameItemViewHolder2> attachedHolders = new ArrayList<>();

  private HomeImageInfo currentInfo;

  @Override protected final void onBindViewHolder(@NonNull CommonViewHolder2 holder,
      @NonNull Object item) {
    GameItemViewHolder2 holder12 = (GameItemViewHolder2) holder;
    HomeImageInfo i = (HomeImageInfo) item;

    // Every bind fills the holder, so a recycled holder or a download update shows this item.
    currentInfo = i;
    GameInfo info = i.getGameItemInfo().getGameInfo();

    // onClick reads these tags back: the image carries the jump URL as a String, and the name and
    // icon carry the GameInfo.
    holder12.setTag(R.id.sdv_home_image, i.getGameItemInfo().getJumpUrl());
    holder12.setTag(R.id.btn_game_name, info);
    holder12.setTag(R.id.btn_game_icon, info);

    //设置点击事件，onClick中通过tag获取对应数据
    holder12.setOnClickListener(R.id.btn_game_icon, this);
    holder12.setOnClickListener(R.id.sdv_home_image, this);
    holder12.setOnClickListener(R.id.btn_game_name, this);

    ManagerRegistry.findManager(ImageLoader.class)
        .loadIconWithoutPlaceHolder(activity, i.getGameItemInfo().getImageUrl(),
            (SimpleDraweeView) holder12.getView(R.id.sdv_home_image));

    GameCardBinder.bindGameInfo(activity, holder12, info);

    // GameDownloadListener3 matches download events to rows by this id.
    holder12.gameId = info.getGameId();
    // All three controls are hidden first, so a holder reused from another kind of game does not
    // keep its old control visible.
    holder12.progressBtn.setVisibility(View.GONE);
    holder12.getView(R.id.attention_txt_btn).setVisibility(View.GONE);
    holder12.getView(R.id.sub_game_flag).setVisibility(View.GONE);
    //H5游戏显示标记，点击直接打开游戏
    if (info.isH5Game()) {
      holder12.getView(R.id.sub_game_flag).setVisibility(View.VISIBLE);
      // Keyed tags keep the id and the bundle id apart on one view; onClick acts only if they are
      // an Integer and a String.
      holder12.setTag(R.id.sub_game_flag, R.id.game_id, info.getGameId());
      holder12.setTag(R.id.sub_game_flag, R.id.game_bundleId, info.getGameBundleId());
      holder12.setOnClickListener(R.id.sub_game_flag, this);
    } else if (info.isAttentionGameType()) {//Attention游戏
      holder12.getView(R.id.attention_txt_btn).setVisibility(View.VISIBLE);
    } else {//应用或者游戏 --> 下载进度按钮
      holder12.progressBtn.setVisibility(View.VISIBLE);
      // A new listener is made on every bind, so a tap acts on this row's game and not on the one
      // the holder showed before.
      holder12.progressBtn.setOnProgressBtnClickListener(new GameButtonClickListener(this, info));

      GameDownloadInfo downloadInfo =
          ManagerRegistry.findManager(GameDataService.class).getDownloadInfo(info.getGameId());
      if (downloadInfo != null) {
        Log.d("HomeImageProvider", "gameDownload: progress" + downloadInfo.progress);
        holder12.progressBtn.setState(downloadInfo.state);
        // Progress is truncated to an int, so 57.9 shows as 57.
        holder12.progressBtn.setProgress((int) downloadInfo.progress);
      } else {
        // With no download record the state is 3, which GameButtonClickListener answers by
        // starting a download.
        holder12.progressBtn.setState(3);
      }
      // This check runs last, so an installed bundle overrides any download state with 4, and a
      // tap then launches the game.
      if (ManagerRegistry.findManager(GameDataService.class).isGameInstalled(info.getGameBundleId())) {
        holder12.progressBtn.setState(4);
      }
    }
  }

  @Override @NonNull protected final CommonViewHolder2 onCreateViewHolder(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup viewGroup) {
    return new GameItemViewHolder2(inflater.inflate(R.layout.layout_home_image_item, viewGroup, false));
  }

  @Override
  protected final void onViewAttachedToWindow(@NonNull CommonViewHolder2 holder) {
    GameItemViewHolder2 h = (GameItemViewHolder2) holder;
    super.onViewAttachedToWindow(h);
    // The contains check stops a holder from being listed twice if it is attached again.
    if (!attachedHolders.contains(h)) {
      attachedHolders.add(h);
    }
  }

  @Override
  protected final void onViewDetachedFromWindow(@NonNull CommonViewHolder2 holder) {
    GameItemViewHolder2 h = (GameItemViewHolder2) holder;
    super.onViewDetachedFromWindow(h);
    if (attachedHolders.contains(h)) {
      attachedHolders.remove(h);
    }
  }

  public HomeImageProvider(Activity activity) {
    this.activity = activity;
  }

  @Override public final void onClick(View v) {
    switch (v.getId()) {
      case R.id.btn_game_icon:
      case R.id.btn_game_name:
        // instanceof is false for a missing tag, so a tap on a view that was never bound does
        // nothing.
        if (v.getTag() instanceof GameInfo) {
          GameInfo info = (GameInfo) v.getTag();
          NavigationUtil.getInstance()
              .toGameDetailInfo(activity, info.getGameId(), info, "首页-列表-图片类型");
        }
        break;
      case R.id.sdv_home_image:
        if (v.getTag() instanceof String) {
          NavigationUtil.getInstance().toWebView(activity, (String) v.getTag());
        }
        break;
      case R.id.sub_game_flag:
        if (v.getTag(R.id.game_id) instanceof Integer
            && v.getTag(R.id.game_bundleId) instanceof String) {
          Integer gameId = (Integer) v.getTag(R.id.game_id);
          String bundleId = (String) v.getTag(R.id.game_bundleId);
          //打开H5游戏
          ManagerRegistry.findManager(H5GameService.class).openGame(activity, gameId, bundleId);
        }
        break;
      default:
        break;
    }
  }

  @Override public final void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Registered only while attached, so download events stop reaching the rows once the adapter
    // leaves the window.
    EventCenter.addHandlerWithSource(lock, listener);
  }

  @Override public final void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    EventCenter.removeSource(lock);
  }
}
