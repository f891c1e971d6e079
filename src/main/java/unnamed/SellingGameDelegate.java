/*
 * Binds on-sale TradeGameInfo items to list rows, adding a header on items marked first. When
 * built with a SortChangeListener, that header also gets a sort control. Tapping a row opens its
 * product detail, and tapping the more-info area opens the game's inventory list. The item is
 * stored in the tags of both clickable views so onClick can read it back.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.R;
import com.fenrelor.syb.model.TradeGameInfo;
import com.fenrelor.syb.util.NavigationUtil;

public final class SellingGameDelegate extends BaseRecyclerAdapter implements View.OnClickListener {
    private FragmentActivity activity;
    private boolean hasEditor;
    /**
     * Once a first item sets it, it stays true for the rest of this delegate's life.
     */
    private boolean hasHeader = false;
    private SortChangeListener editor;
    /**
     * Null when built with the single-argument constructor, and only used while hasEditor is true.
     */
    public SortSelector presenter;
    /**
     * Controls the guide mask on every row, and only the sorting constructor clears it.
     */
    private boolean standalone = true;

    public SellingGameDelegate(FragmentActivity activity) {
        this.activity = activity;
    }

    public SellingGameDelegate(FragmentActivity activity, SortChangeListener sortChangeListener) {
        this.activity = activity;
        this.hasEditor = true;
        this.editor = sortChangeListener;
        // The sort selector is created here, but its text view and listener are attached during
        // binding.
        this.presenter = new SortSelector(activity, null, null);
        this.standalone = false;
    }

    @Override // unnamed.BaseRecyclerAdapter
    protected final void onBindViewHolder(@NonNull CommonViewHolder2 commonViewHolder2, @NonNull Object item) {
        TradeGameInfo tradeGameInfo = (TradeGameInfo) item;
        commonViewHolder2.setVisible(R.id.layout_special_recycler, tradeGameInfo.isFirst());
        commonViewHolder2.setVisible(R.id.tv_sort, this.hasEditor && tradeGameInfo.isFirst());
        if (this.hasEditor && tradeGameInfo.isFirst()) {
            // The text view is assigned before setSortKey is called with the current key, so that
            // call sees this row's view.
            final SortSelector sortSelector = this.presenter;
            TextView textView = (TextView) commonViewHolder2.getView(R.id.tv_sort);
            textView.setOnClickListener(sortSelector);
            sortSelector.textView = textView;
            this.presenter.setSortKey(this.presenter.sortKey);
            this.presenter.listener = this.editor;
        }
        if (tradeGameInfo.isFirst()) {
            this.hasHeader = true;
            commonViewHolder2.setText(R.id.tv_order_general_hint, (CharSequence) "最新在售");
        }
        commonViewHolder2.setOnClickListener(R.id.content, this);
        commonViewHolder2.setTag(R.id.content, tradeGameInfo);
        commonViewHolder2.setTag(R.id.fl_gameMoreInfo, tradeGameInfo);
        commonViewHolder2.setOnClickListener(R.id.fl_gameMoreInfo, this);
        commonViewHolder2.setVisible(R.id.fl_gameMoreInfo, tradeGameInfo.isShouldShowMore());
        // For example, binding a first item, then b, then c shows this layout on b and c. A
        // non-first row bound before any first row hides it.
        commonViewHolder2.setVisible(R.id.layout_set_gift, this.hasHeader);
        // A non-empty container title replaces the header text, including the default just set for
        // first items.
        if (!TextUtils.isEmpty(tradeGameInfo.getContainerTitle())) {
            commonViewHolder2.setText(R.id.tv_order_general_hint, (CharSequence) tradeGameInfo.getContainerTitle());
        }
        // Only the first material's picture is shown. A null or empty list clears the image
        // view.
        if (!(tradeGameInfo.getMateriales() == null || tradeGameInfo.getMateriales().isEmpty())) {
            ManagerRegistry.findManager(ImageLoader.class).loadIconWithoutPlaceHolder(this.activity, tradeGameInfo.getMateriales().get(0).getPicURL(), (SimpleDraweeView) commonViewHolder2.getView(R.id.iv_game_info));
        } else {
            ((SimpleDraweeView) commonViewHolder2.getView(R.id.iv_game_info)).setImageURI((String) null);
        }
        commonViewHolder2.setText(R.id.tv_each_gift_code, (CharSequence) tradeGameInfo.getTitle());
        commonViewHolder2.setText(R.id.tv_game_info, (CharSequence) tradeGameInfo.getDesc());
        commonViewHolder2.setText(R.id.tv_trade_game_name, (CharSequence) tradeGameInfo.getGameName());
        commonViewHolder2.setText(R.id.tv_gift_position, (CharSequence) ("￥" + StringUtil.formatPrice((long) tradeGameInfo.getPrice())));
        // The mask shows only for delegates built with the single-argument constructor.
        commonViewHolder2.setVisible(R.id.iv_guide_mask, this.standalone);
    }

    @Override // unnamed.BaseRecyclerAdapter
    @NonNull
    protected final CommonViewHolder2 onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        return new CommonViewHolder2(layoutInflater.inflate(R.layout.item_list_trade_each_selling, viewGroup, false));
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The tag holds the item stored during binding. Other view IDs fall to the default case
        // and do nothing.
        TradeGameInfo tradeGameInfo = (TradeGameInfo) view.getTag();
        switch (view.getId()) {
            case R.id.fl_gameMoreInfo:
                NavigationUtil.getInstance().toSingleInventoryList(this.activity, tradeGameInfo.getGameName(), tradeGameInfo.getGameID());
                return;
            case R.id.content:
                NavigationUtil.getInstance().toProductDetailActivity(this.activity, tradeGameInfo.getInventoryID() + "", tradeGameInfo.getGameID());
                return;
            default:
                return;
        }
    }
}
