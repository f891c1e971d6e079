/*
 * Lists strategy articles, each row showing a label, a title and an update time, and opens the
 * article's material URL in a web view when the row is tapped. The adapter is its own click
 * listener. Binding stores the URL as the cover view's tag and onClick reads it back, so no data
 * lookup is needed at click time. A mode of 1 selects the dark row layout.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.GameStrategyInfo;
import com.fenrelor.syb.util.NavigationUtil;

final class GameStrategyAdapter extends BaseRecyclerAdapter implements View.OnClickListener
{
    private FragmentActivity activity;
    private int mode;
    public GameStrategyAdapter(FragmentActivity activity,int mode) {
        this.activity=activity;
        this.mode=mode;
    }

    @Override
    @NonNull
    protected final CommonViewHolder2 onCreateViewHolder(@NonNull final LayoutInflater inflater, @NonNull final ViewGroup parent)
    {
        int layoutId;
        // Any mode other than 1 uses the light layout.
        if(mode==1){
            layoutId=R.layout.game_detail_all_announce_dark;
        }else{
            layoutId=R.layout.game_detail_all_announce;
        }
        return new CommonViewHolder2(inflater.inflate(layoutId, parent, false));
    }

    @Override
    protected final void onBindViewHolder(@NonNull final CommonViewHolder2 viewHolder, @NonNull final Object dataItem)
    {
        final GameStrategyInfo strategyInfo = (GameStrategyInfo) dataItem;
        // onClick casts this tag to String, so the tag must be set before any click arrives.
        viewHolder.setTag(R.id.ll_game_strategy_cover, strategyInfo.getMeterialUrl());
        viewHolder.setOnClickListener(R.id.ll_game_strategy_cover, this);
        viewHolder.setText(R.id.tv_game_strategy_type, strategyInfo.getMeterialLabel());
        viewHolder.setText(R.id.tv_game_strategy_title, strategyInfo.getMeterialTittle());
        // The update time must be a numeric string; a non-numeric value throws while the row is
        // being bound.
        viewHolder.setText(R.id.tv_game_strategy_time, DateUtil.formatDateTime(Long.parseLong(strategyInfo.getUpdateTime())));
    }

    @Override
    public final void onClick(final View v)
    {
        switch (v.getId()) {
            case R.id.ll_game_strategy_cover:
                String url = (String) v.getTag();
                NavigationUtil.getInstance().toWebView(activity,url);
                break;
            default:
                break;
        }
    }
}
