/*
 * Binds the top activity cards, each showing a package cover and a credits cover, and routes taps
 * on either cover or its text to the matching page. The adapter itself is the click listener for
 * all four views. Clicks pass through a shared time-based filter so rapid repeats are dropped.
 * Each accepted click records an analytics event before navigating.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.R;
import com.fenrelor.syb.model.ActInfo;
import com.fenrelor.syb.util.NavigationUtil;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class TopActAdapter extends BaseRecyclerAdapter implements View.OnClickListener {
    /**
     * AspectJ static part describing the onClick(View) execution, built once when the class loads.
     */
    private static final JoinPoint.StaticPart ONCLICK_STATIC_PART;
    private Context context;

    static {
        Factory factory = new Factory("TopActProvider.java", TopActAdapter.class);
        ONCLICK_STATIC_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.fenrelor.syb.client.act.TopActProvider", "android.view.View", "v", "", "void"),
                61);
    }

    @Override
    @NonNull
    protected CommonViewHolder2 onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new CommonViewHolder2(inflater.inflate(R.layout.item_top_act_cart, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull CommonViewHolder2 holder, @NonNull Object data) {
        ActInfo.TopInfo topInfo = (ActInfo.TopInfo) data;
        // Both covers load without a placeholder image.
        ManagerRegistry.findManager(ImageLoader.class).loadIconWithoutPlaceHolder(context, topInfo.getPkgCover(), (SimpleDraweeView) holder.getView(R.id.topPkgPic));
        ManagerRegistry.findManager(ImageLoader.class).loadIconWithoutPlaceHolder(context, topInfo.getCreditsCover(), (SimpleDraweeView) holder.getView(R.id.topCreditsPic));
        holder.setOnClickListener(R.id.topPkgTxt, this);
        holder.setOnClickListener(R.id.topPkgPic, this);
        holder.setOnClickListener(R.id.topCreditsTxt, this);
        holder.setOnClickListener(R.id.topCreditsPic, this);

    }

    public TopActAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // Creates an AspectJ join point for this click from the static part.
        Factory.makeJP(ONCLICK_STATIC_PART, this, this, v);
        // 防重复点击：距上次点击未超过间隔则忽略
        SingleClickAspect aspect = SingleClickAspect.getInstance();
        long now = System.currentTimeMillis();
        // The last click time lives on the shared aspect instance and ignored clicks don't move
        // it. E.g. with a last click at 1000 and an interval of 500, a click at 1400 is ignored,
        // while one at 1600 is handled and becomes the new last click.
        if (now - SingleClickAspect.getLastClickTime(aspect) > SingleClickAspect.getClickInterval(aspect)) {
            SingleClickAspect.setLastClickTime(aspect, now);
            switch (v.getId()) {
                case R.id.topCreditsPic:
                case R.id.topCreditsTxt:
                    StatisticsUtil.trackEvent("tab_act2credits_prize_list");
                    NavigationUtil.getInstance().toCreditsPrizeList(context);
                    break;
                case R.id.topPkgPic:
                case R.id.topPkgTxt:
                    StatisticsUtil.trackEvent("tab_act2actpkg");
                    // The more page gets the package widget title and 1 as its last argument,
                    // where the discount section passes 0.
                    NavigationUtil.getInstance().toMorePageActivity(context, context.getString(R.string.title_fragment_pkg_top_widget), 1);
                    break;
            }
        }
    }
}
