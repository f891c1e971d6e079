/*
 * Lists redeemable prizes. Each bound row shows cover, title, credit cost, a struck-through price
 * and remaining-stock progress, and stores the id, cover origin and title as tags on its item
 * container. The adapter itself is the container's click listener. onClick drops taps that come
 * within the click interval of the last one, reads the tags back and opens the prize detail screen
 * from the activity.
 */
package unnamed;

import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.R;
import com.fenrelor.syb.model.PrizeInfo;
import com.fenrelor.syb.util.NavigationUtil;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CreditsPrizeAdapter extends BaseRecyclerAdapter implements View.OnClickListener {
    /**
     * Static join-point description built once in the static block and passed to Factory.makeJP on
     * every click.
     */
    private static final JoinPoint.StaticPart joinPoint;
    private FragmentActivity activity;

    static {
        Factory factory = new Factory("CreditsPrizeProvider.java", CreditsPrizeAdapter.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.fenrelor.syb.client.credit.CreditsPrizeProvider", "android.view.View", "v", "", "void"), 70);
    }

    @Override
    public void onClick(View v) {
        Factory.makeJP(joinPoint, this, this, v);
        SingleClickAspect aspect = SingleClickAspect.getInstance();
        long currentTimeMillis = System.currentTimeMillis();
        // ignore clicks that follow the previous one too closely
        if (currentTimeMillis - SingleClickAspect.getLastClickTime(aspect) > SingleClickAspect.getClickInterval(aspect)) {
            // The time is stamped before handling the click. For example, with a last click at
            // 1000 ms and an interval of 500, a tap at 1400 is dropped and a tap at 1600 goes
            // through.
            SingleClickAspect.setLastClickTime(aspect, currentTimeMillis);
            switch(v.getId()) {
                case R.id.item_container:
                    // These tags are set in onBindViewHolder under the same keys. The id tag is
                    // cast to int, so it must hold a boxed Integer.
                    int prizeId = (int) v.getTag(R.id.tag_id);
                    String cover = (String) v.getTag(R.id.cover);
                    // The title tag is used as the statistics event label.
                    StatisticsUtil.trackEvent("enter_prize_detail", (String) v.getTag(R.id.title));
                    NavigationUtil.getInstance().toCreditsPrizeDetail(activity, prizeId, cover);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onBindViewHolder(@NonNull CommonViewHolder2 viewHolder, @NonNull Object item) {
        PrizeInfo info = (PrizeInfo) item;
        //图片加载
        ManagerRegistry.findManager(ImageLoader.class).loadIconWithoutPlaceHolder(activity, info.getCover(), (SimpleDraweeView) viewHolder.getView(R.id.cover));
        viewHolder.setText(R.id.title, info.getTitle());
        viewHolder.setText(R.id.credits_text, ResourceUtil.getString(R.string.credits_consume, info.getCredits()));
        TextView price = (TextView) viewHolder.getView(R.id.price);
        price.setText(ResourceUtil.getString(R.string.prize_deserve_money, info.getPrice()));
        // setFlags replaces the paint's flags with strike-through plus anti-alias, so the price is
        // drawn crossed out.
        price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        ((ProgressBar) viewHolder.getView(R.id.progress)).setProgress(info.getLeftPercent());
        viewHolder.setText(R.id.left, ResourceUtil.getString(R.string.progress_percent, info.getLeftPercent()));
        // The sale view is selected only when leftPercent is 0: 0 gives selected, 15 gives not
        // selected.
        viewHolder.getView(R.id.sale).setSelected(info.getLeftPercent() == 0);
        // Click data rides on the view as tags rather than being looked up by position. R.id.cover
        // stores the cover origin, not the cover URL loaded above.
        viewHolder.setTag(R.id.item_container, R.id.tag_id, info.getId());
        viewHolder.setTag(R.id.item_container, R.id.cover, info.getCoverOrigin());
        viewHolder.setTag(R.id.item_container, R.id.title, info.getTitle());
        // The adapter is the listener for every row, so rows are told apart only by their tags.
        viewHolder.setOnClickListener(R.id.item_container, this);

    }

    public CreditsPrizeAdapter(FragmentActivity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    protected CommonViewHolder2 onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup parent) {
        return new CommonViewHolder2(layoutInflater.inflate(R.layout.item_credits_prize, parent, false));
    }
}
