/*
 * Provider for an H5DownloadGameInfo row that hosts a nested horizontal carousel. Binding copies
 * the non-null games from the H5 game list into a new GameListAdapter3. The adapter is then
 * installed on the row's TTScrollRecylerView with a horizontal LinearLayoutManager and
 * RecyclerStyler styling. The nested adapter and its click listener read activity from this
 * provider.
 */
package unnamed;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.model.H5DownloadGameInfo;
import com.fenrelor.syb.widget.recycler.TTScrollRecylerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class H5GameInfoProvider extends BaseRecyclerAdapter
{
    Activity activity;
    private H5GameInfoViewHolder holder;

    public H5GameInfoProvider(Activity activity)
    {
        this.activity = activity;
    }

    @NonNull
    @Override
    protected CommonViewHolder2 onCreateViewHolder(@NonNull LayoutInflater mLayoutInflater, @NonNull ViewGroup child)
    {
        // Inflates with the provider's activity and a null parent instead of the supplied inflater
        // and parent, so the layout root's layout params are not applied.
        View view = LayoutInflater.from(activity).inflate(R.layout.h5_game_download_item, null, false);
        // holder keeps only the most recently created view holder; binding works on the holder
        // passed in.
        holder = new H5GameInfoViewHolder(view);
        return holder;
    }

    @Override
    protected void onBindViewHolder(@NonNull CommonViewHolder2 viewHolder, @NonNull Object data)
    {
        H5GameInfoViewHolder infoHolder = (H5GameInfoViewHolder)viewHolder;
        H5DownloadGameInfo h5DownloadGameInfo = (H5DownloadGameInfo)data;
        // Null data or an empty game list leaves a recycled row showing whatever adapter it had
        // before.
        if(h5DownloadGameInfo != null && !ListUtil.isEmpty(h5DownloadGameInfo.getH5GameList()))
        {
            // A new adapter and layout manager are built on every bind.
            GameListAdapter3 adapter = new GameListAdapter3(this);
            List list = new ArrayList();
            Iterator iterator = h5DownloadGameInfo.getH5GameList().iterator();
            do
            {
                if(!iterator.hasNext())
                    break;
                GameInfo gameInfo = (GameInfo)iterator.next();
                if(gameInfo != null)
                    list.add(gameInfo);
            } while(true);
            // If every entry is null, no adapter is installed.
            if(!ListUtil.isEmpty(list))
            {
                adapter.games = list;
                TTScrollRecylerView recyclerView = (TTScrollRecylerView)infoHolder.getView(R.id.game_carousel_rl);
                LinearLayoutManager manager = new LinearLayoutManager(activity);
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerView.setLayoutManager(manager);
                RecyclerStyler.apply(recyclerView);
                recyclerView.setAdapter(adapter);
            }
        }
    }
}
