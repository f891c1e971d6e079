/*
 * Shows a horizontally scrolling row of recommended game services inside a recycler list. Binding
 * hides the row when its data is null or empty. Otherwise it gives the row's nested list a
 * GameServiceItemAdapter and adds an overscroll bounce to the scroll view. Item clicks come back
 * to onClick, which drops repeats that arrive within SingleClickAspect's interval. Accepted clicks
 * read the game id and name from view tags and pass them to the ServiceRankHandler.
 */
package unnamed;

import com.fenrelor.syb.R;
import me.everything.android.ui.overscroll.HorizontalOverScrollBounceEffectDecorator;
import me.everything.android.ui.overscroll.adapters.HorizontalScrollViewOverScrollDecorAdapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import com.fenrelor.syb.model.GameServiceInfoList;
import com.fenrelor.syb.widget.nestlist.NestFullListView;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class GameServiceRecommAdapter extends BaseRecyclerAdapter implements View.OnClickListener{
    /**
     * AspectJ static join point describing onClick. It is built once when the class loads and used
     * on each click.
     */
    private static final JoinPoint.StaticPart onClickStaticPart;
    Context context;
    private ServiceRankHandler listener;

    static {
        Factory factory = new Factory("GameServiceRecomm.java", GameServiceRecommAdapter.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.fenrelor.syb.client.gameservice.GameServiceRecomm", "android.view.View", "v", "", "void"), 82);
    }

    @Override
    public void onClick( View v) {
        // The join point object is built and discarded; the repeat-click filtering below does not
        // use it.
        Factory.makeJP(onClickStaticPart, this, this, v);
        SingleClickAspect aspect = SingleClickAspect.getInstance();
        long currentTimeMillis = System.currentTimeMillis();
        // Ignore clicks that come within the aspect's interval after the last accepted one
        if (currentTimeMillis - SingleClickAspect.getLastClickTime(aspect) > SingleClickAspect.getClickInterval(aspect)) {
            // The time is recorded only for accepted clicks, so a burst of rapid taps counts from
            // the first accepted one. For example, with a 500 ms interval, taps at 0, 300 and 600
            // ms accept the first and third.
            SingleClickAspect.setLastClickTime(aspect, currentTimeMillis);
            // Both tags are set by GameServiceItemAdapter.convert; a view without them would make
            // this unboxing throw.
            int gameId = (Integer) v.getTag(R.id.game_id);
            String gameName = (String) v.getTag(R.id.game_name);
            listener.onRecommendClick(context, gameId, gameName);
        }
    }

    public GameServiceRecommAdapter(Context context, ServiceRankHandler serviceRankHandler) {
        this.context = context;
        this.listener = serviceRankHandler;
    }

    @Override
    @NonNull
    protected CommonViewHolder2 onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        return new CommonViewHolder2(layoutInflater.inflate(R.layout.game_service_recomm_item, viewGroup, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull CommonViewHolder2 commonViewHolder2, @NonNull Object item) {
        GameServiceInfoList gameServiceInfoList = (GameServiceInfoList) item;
        // An empty service list hides the whole row instead of showing an empty strip.
        if (gameServiceInfoList == null || ListUtil.isEmpty(gameServiceInfoList.serviceInfoList)) {
            commonViewHolder2.setVisibility(false);
            return;
        }
        commonViewHolder2.setVisibility(true);

        NestFullListView listViewFull = (NestFullListView) commonViewHolder2.getView(R.id.list);
        // A new item adapter is created on every bind, so the nested list always reflects this
        // item's data.
        listViewFull.setAdapter(new GameServiceItemAdapter(this, gameServiceInfoList.serviceInfoList));

        HorizontalScrollView horizontalScrollView = (HorizontalScrollView) commonViewHolder2.getView(R.id.hsv);
        // Constructing the decorator attaches the bounce effect to the scroll view, so no
        // reference needs to be kept.
        new HorizontalOverScrollBounceEffectDecorator(new HorizontalScrollViewOverScrollDecorAdapter(horizontalScrollView));
    }

}
