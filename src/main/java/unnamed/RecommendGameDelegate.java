/*
 * Binds the recommended games block: a header with a fixed title that opens the full recommended
 * list, and the list's games copied into games for the nested adapter. Download events are handled
 * only between attach and detach, through RecommendDownloadListener.
 */
package unnamed;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrelor.syb.R;
import com.fenrelor.syb.manager.event.IGameEvent;
import com.fenrelor.syb.model.RecommendGameInfo;
import com.fenrelor.syb.model.RecommendGameInfoList;
import com.fenrelor.syb.util.base.EventCenter;

import java.util.ArrayList;
import java.util.List;

public final class RecommendGameDelegate extends BaseRecyclerAdapter {
    List<RecommendGameInfo> games = new ArrayList<>();
    boolean showDownloadBtn;
    Activity activity;
    String title;
    boolean expanded;
    RecommendGameAdapter adapter;
    private RecommendGameInfoList recommendList;
    /**
     * Event source key shared by the registration on attach and the removal on detach.
     */
    private Object lock = new Object();
    private IGameEvent.IGameDownloadEvent downloadListener = new RecommendDownloadListener(this);

    @Override
    protected final void onBindViewHolder(@NonNull CommonViewHolder2 holder, @NonNull Object data) {
        HorizontalListViewHolder vh = ((HorizontalListViewHolder) holder);
        RecommendGameInfoList gameList = (RecommendGameInfoList) data;

        // Identity check: binding the same list instance again is skipped, but an equal copy is
        // bound again.
        if (recommendList != null && recommendList == gameList) {
            return;
        }

        // Recorded before the adapter and list checks, so a bind that returns early still counts
        // as done for the identity check.
        showDownloadBtn = gameList.isShowDownloadBtn();
        recommendList = gameList;
        vh.titleView.setText("小编推荐");

        vh.container.setOnClickListener(new RecommendMoreClickListener(this));
        List<RecommendGameInfo> danceGameList = gameList.getRecommendGameInfoList();
        // Without an adapter or a game list, games keeps its old contents.
        if ((adapter == null) || (danceGameList == null)) {
            return;
        }
        // Clear then addAll replaces the contents in place instead of swapping the list reference.
        games.clear();
        games.addAll(danceGameList);
        adapter.notifyDataSetChanged();
    }

    @Override
    @NonNull
    protected final CommonViewHolder2 onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View itemView = inflater.inflate(R.layout.simple_recycler_item_home_mark_more, parent, false);
        return new HorizontalListViewHolder(this, itemView);
    }

    public RecommendGameDelegate(Activity activity, String title) {
        this.activity = activity;
        this.title = title;
        this.expanded = false;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventCenter.addHandlerWithSource(lock, downloadListener);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventCenter.removeSource(lock);
    }
}
