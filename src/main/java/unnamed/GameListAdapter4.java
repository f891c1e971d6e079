/*
 * Binds a game list where each row shows a game's icon and name. Icons come from the ImageLoader
 * found in ManagerRegistry and are loaded against the held activity. Every row shares this adapter
 * as its click listener, and a click on any row backs out of the activity, so no game choice is
 * read here.
 */
package unnamed;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.R;
import com.fenrelor.syb.model.GameInfo;

public final class GameListAdapter4 extends BaseRecyclerAdapter implements View.OnClickListener
{
    private Activity activity;

    public GameListAdapter4(Activity activity)
    {
        this.activity = activity;
    }

    @Override
    protected final void onBindViewHolder(@NonNull CommonViewHolder2 holder, @NonNull Object bean)
    {
        GameInfo gameInfo = (GameInfo) bean;
        // The loader is looked up on each bind rather than cached.
        ImageLoader imageLoader = ManagerRegistry.findManager(ImageLoader.class);
        imageLoader.loadGameIcon(activity,gameInfo.getIconUrl(),(SimpleDraweeView) holder.getView(R.id.iv_game_icon));
        holder.setText(R.id.tv_game_name,gameInfo.getGameName());
        holder.setOnClickListener(R.id.ll_select_game, this);
    }

    @NonNull
    @Override
    protected final CommonViewHolder2 onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent)
    {
        return new CommonViewHolder2(inflater.inflate(R.layout.left_top_bar_layout, parent,false));
    }

    @Override
    public final void onClick(View v)
    {
        // Clicks are not told apart by row or view; every one triggers the activity's back
        // handling.
        activity.onBackPressed();
    }
}
