/*
 * Binds the home theme row: a topic picture, a text area and a more button that open the special
 * topic, plus up to five game icons with discount labels. Each bind stores the topic's theme name
 * before it creates click listeners, since every listener copies that name in its constructor.
 * Rows without game item info, a theme response or games return early, and games after the fifth
 * are ignored.
 */
package unnamed;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.R;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.model.GameItemInfo;
import com.fenrelor.syb.model.HomeThemeInfo;
import com.fenrelor.syb.model.SpecialTopicInfo;

import java.util.List;

public final class ThemeProvider extends BaseRecyclerAdapter {
  /**
   * Set on each bind and cleared whenever a new holder is created.
   */
  private HomeThemeInfo themeInfo;
  Activity activity;
  /**
   * The click listeners copy this when created, so each reports the theme of the row it was bound
   * to.
   */
  String themeName;

  @Override protected final void onBindViewHolder(@NonNull CommonViewHolder2 holder,
      @NonNull Object item) {
    ThemeViewHolder2 holder1 = (ThemeViewHolder2) holder;
    HomeThemeInfo info = (HomeThemeInfo) item;

    // Every bind fills the holder, so a recycled holder shows this item.
    themeInfo = info;
    if (info == null) {
      return;
    }
    if (info.getGameItemInfo() == null) {
      return;
    }
    GameItemInfo itemInfo = info.getGameItemInfo();
    if (itemInfo.getThemeGameResp() == null
        || ListUtil.isEmpty(itemInfo.getThemeGameResp().getGameInfos())) {
      return;
    }
    SpecialTopicInfo topicInfo = itemInfo.getThemeGameResp().getSpecialTopicInfo();

    // This must be set before any listener below is built; if it were set after them, they would
    // capture the previous row's name.
    themeName = topicInfo.getThemeName();

    List<GameInfo> gameInfos = itemInfo.getThemeGameResp().getGameInfos();

    //bind数据
    holder1.getView(R.id.layout_text).setOnClickListener(new ThemeTopicClickListener(this, topicInfo));
    holder1.getView(R.id.im_theme_more).setOnClickListener(new ThemeMoreClickListener(this, topicInfo));
    ManagerRegistry.findManager(ImageLoader.class).loadGameIcon(activity,topicInfo.getBigPicture(),(SimpleDraweeView)holder1.getView(R.id.im_theme_topic));
    SimpleDraweeView imageView;
    // Indices 0 to 4 map to slots 1 to 5; for any later game imageView stays null, so it gets no
    // binding and no listener.
    for (int i = 0; i < gameInfos.size(); i++) {
      GameInfo gameInfo = gameInfos.get(i);
      imageView = null;
      if (i == 0) {
        imageView = (SimpleDraweeView) holder1.getView(R.id.im_theme_icon1);
        bindGameItem((TextView) holder1.getView(R.id.im_theme_view1),(SimpleDraweeView)holder1.getView(R.id.im_theme_icon1), gameInfo);
      } else if (i == 1) {
        imageView = (SimpleDraweeView) holder1.getView(R.id.im_theme_icon2);
        bindGameItem((TextView) holder1.getView(R.id.im_theme_view2),(SimpleDraweeView)holder1.getView(R.id.im_theme_icon2), gameInfo);
      } else if (i == 2) {
        imageView = (SimpleDraweeView) holder1.getView(R.id.im_theme_icon3);
        bindGameItem((TextView) holder1.getView(R.id.im_theme_view3),(SimpleDraweeView)holder1.getView(R.id.im_theme_icon3), gameInfo);
      } else if (i == 3) {
        imageView = (SimpleDraweeView) holder1.getView(R.id.im_theme_icon4);
        bindGameItem((TextView) holder1.getView(R.id.im_theme_view4),(SimpleDraweeView)holder1.getView(R.id.im_theme_icon4), gameInfo);
      } else if (i == 4) {
        imageView = (SimpleDraweeView) holder1.getView(R.id.im_theme_icon5);
        bindGameItem((TextView) holder1.getView(R.id.im_theme_view5),(SimpleDraweeView)holder1.getView(R.id.im_theme_icon5), gameInfo);
      }
      if(imageView!=null){
        // This runs after bindGameItem has set ThemeIconClickListener on the same view; a view
        // keeps only its last OnClickListener, so taps reach this one.
        imageView.setOnClickListener(new ThemeGameClickListener(this, gameInfo));
      }
    }
  }

  @Override @NonNull protected final CommonViewHolder2 onCreateViewHolder(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup viewGroup) {
    themeInfo = null;
    return new ThemeViewHolder2(this, inflater.inflate(R.layout.layout_home_theme_item, viewGroup,
        false));
  }

  public ThemeProvider(Activity activity) {
    this.activity = activity;
  }

  /**
   * Chooses the discount label. With neither a limit nor a recharge discount, an origin discount
   * of "10.0" hides the label and any other value shows it on the plain background. Otherwise the
   * new background shows the limit discount, or the recharge discount when the limit is empty; for
   * example, an empty limit and a recharge of "8.5" shows 8.5 through home_discount_txt. A null
   * game leaves both views as they were.
   */
  private void bindGameItem(TextView textView, SimpleDraweeView icon,GameInfo gameInfo) {
    if(gameInfo == null){

    } else {
      if(StringUtil.isEmpty(gameInfo.getLimitDiscount()) && StringUtil.isEmpty(gameInfo.getRechargeDiscount())){
        //两种折扣都没有
        if("10.0".equals(gameInfo.getOriginDiscount())){
          //无折扣信息，隐藏
          textView.setVisibility(View.GONE);
        } else {
          textView.setVisibility(View.VISIBLE);
          textView.setBackgroundResource(R.drawable.item_discount_bg);
          textView.setText(ResourceUtil.getString(R.string.home_discount_txt,gameInfo.getOriginDiscount()));
        }
      } else {
        textView.setVisibility(View.VISIBLE);
        textView.setBackgroundResource(R.drawable.item_discount_new_bg);
        if(StringUtil.isEmpty(gameInfo.getLimitDiscount())){
          textView.setText(ResourceUtil.getString(R.string.home_discount_txt,gameInfo.getRechargeDiscount()));
        } else {
          textView.setText(ResourceUtil.getString(R.string.home_discount_txt,gameInfo.getLimitDiscount()));
        }
      }
      ManagerRegistry.findManager(ImageLoader.class).loadGameIcon(activity,gameInfo.getIconUrl(),icon);
      icon.setOnClickListener(new ThemeIconClickListener(this));
    }
  }
}
