/*
 * Adapter for the horizontal game carousel inside one H5GameInfoProvider row. It inflates
 * m_download_list_item for each item and binds each non-null GameInfo with
 * GameCardBinder.bindGameBasicCompact, using the owner's activity, and attaches a
 * GameItemClickListener4. getItemCount reads games.size(), so games must be set before the adapter
 * is attached.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.GameInfo;

import java.util.List;

public final class GameListAdapter3 extends RecyclerView.Adapter
{

    public GameListAdapter3(H5GameInfoProvider h5gameinfoprovider)
    {
        owner = h5gameinfoprovider;
    }

    public final int getItemCount()
    {
        return games.size();
    }

    public final void onBindViewHolder(RecyclerView.ViewHolder viewholder, int i)
    {
        GameListViewHolder3 gamelistviewholder = (GameListViewHolder3)viewholder;
        GameInfo gameinfo = (GameInfo)games.get(i);
        // A null entry leaves the recycled row as last bound, including its old click listener.
        if(gameinfo != null)
        {
            gamelistviewholder.itemView.setOnClickListener(new GameItemClickListener4(this, gameinfo));
            GameCardBinder.bindGameBasicCompact(owner.activity, gamelistviewholder, gameinfo);
        }
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewgroup, int i)
    {
        View view = LayoutInflater.from(viewgroup.getContext()).inflate(R.layout.m_download_list_item, viewgroup, false);
        return new GameListViewHolder3(this, view);
    }

    /**
     * Filled by H5GameInfoProvider with the non-null games before the adapter is installed.
     */
    List games;
    final H5GameInfoProvider owner;
}
