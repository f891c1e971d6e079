/*
 * Binds each TradeInfo.MyPlay to a list row showing the game icon, name and a count line, with the
 * row's content made clickable through its MyPlayViewHolder. A mode of 1 shows the child-account
 * count and any other value shows the play count. The holder reads mode again to decide where a
 * click goes.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.R;
import com.fenrelor.syb.model.TradeInfo;

public final class MyPlayListAdapter extends BaseRecyclerAdapter {
    Context context;
    int mode;

    public MyPlayListAdapter(Context context, int mode) {
        this.context = context;
        this.mode = mode;
    }

    @Override // unnamed.BaseRecyclerAdapter
    protected final void onBindViewHolder(@NonNull CommonViewHolder2 commonViewHolder2, @NonNull Object item) {
        MyPlayViewHolder myPlayViewHolder = (MyPlayViewHolder) commonViewHolder2;
        TradeInfo.MyPlay myPlay = (TradeInfo.MyPlay) item;
        // Kept on the holder so the click handler knows which play was tapped.
        myPlayViewHolder.play = myPlay;
        myPlayViewHolder.setOnClickListener(R.id.content, myPlayViewHolder);
        ManagerRegistry.findManager(ImageLoader.class).loadGameIcon(this.context, myPlay.getIconUrl(), (SimpleDraweeView) myPlayViewHolder.getView(R.id.iv_game_icon));
        myPlayViewHolder.setText(R.id.tv_order_real_pay, (CharSequence) myPlay.getGameName());
        // Both strings come from format resources filled in with the single integer.
        if (this.mode == 1) {
            myPlayViewHolder.setText(R.id.tv_play_count, (CharSequence) ResourceUtil.getString(R.string.item_my_play_child_count, Integer.valueOf(myPlay.getChildUserCount())));
        } else {
            myPlayViewHolder.setText(R.id.tv_play_count, (CharSequence) ResourceUtil.getString(R.string.item_my_play_count, Integer.valueOf(myPlay.getCount())));
        }
    }

    @Override // unnamed.BaseRecyclerAdapter
    @NonNull
    protected final CommonViewHolder2 onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        return new MyPlayViewHolder(this, layoutInflater.inflate(R.layout.item_list_trade_get_play2, viewGroup, false));
    }
}
