/*
 * Binds GameInfo items into game rows that carry a download button, click handlers and a
 * download-state display. While attached to a window, the adapter subscribes a
 * GameDownloadListener2 to EventCenter. It tracks which holders are attached, so a download event
 * refreshes only the matching row. Subclasses can replace the holder factory, the binding and the
 * empty reportGameClick and onGameNameSelected hooks.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.GameDownloadInfo;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.util.base.EventCenter;

import java.util.ArrayList;
import java.util.List;

public class GameListAdapter2 extends BaseRecyclerAdapter {
    Context context;
    /**
     * Label passed on to navigation and download calls; GameItemClickListener compares it with the
     * search labels.
     */
    protected String source;
    /**
     * When true, bindGameItem checks ApkInstaller and skips binding installed games.
     */
    private boolean hideInstalled;
    /**
     * Optional; GameItemLongClickListener returns false when it is null.
     */
    LongClickCallback longClickCallback;

    /**
     * Serves only as the key under which the download listener is registered and later removed.
     */
    private final Object lock = new Object();
    private GameDownloadListener2 downloadListener = new GameDownloadListener2(this);
    /**
     * Holders now attached to the window, searched by gameId on each download event.
     */
    List<GameItemViewHolder> attachedHolders = new ArrayList<>();

    @Override
    protected void onBindViewHolder(@NonNull CommonViewHolder2 holder, @NonNull Object model) {
        bindGameItem((GameItemViewHolder) holder,(GameInfo) model);
    }

    @NonNull
    @Override
    protected CommonViewHolder2 onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createGameItemHolder(inflater, parent);
    }

    @Override
    protected void onViewAttachedToWindow(@NonNull CommonViewHolder2 holder) {
        GameItemViewHolder viewHolder=(GameItemViewHolder) holder;
        super.onViewAttachedToWindow(viewHolder);
        // The contains check keeps a holder from being listed twice if attach is reported again.
        if(!attachedHolders.contains(viewHolder)) {
            attachedHolders.add(viewHolder);
        }
    }

    @Override
    protected void onViewDetachedFromWindow(@NonNull CommonViewHolder2 holder) {
        GameItemViewHolder viewHolder=(GameItemViewHolder) holder;
        super.onViewDetachedFromWindow(viewHolder);
        if(attachedHolders.contains(viewHolder)) {
            attachedHolders.remove(viewHolder);
        }
    }

    public GameListAdapter2(Context context, String source) {
        this.context = context;
        this.source = source;
    }

    /**
     * The byte parameter only selects this overload, which hides installed games.
     */
    public GameListAdapter2(Context context, String source, byte hideInstalled) {
        this.context = context;
        this.source = source;
        this.hideInstalled = true;
    }

    @NonNull
    protected GameItemViewHolder createGameItemHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_recycler_gamelist, parent, false);
        return new GameItemViewHolder(view);
    }

    protected void bindGameItem(@NonNull GameItemViewHolder holder, @NonNull GameInfo gameInfo) {
        boolean isInstalled = false;
        // An installed game hides its row and skips all further binding, so the holder keeps the
        // listeners and gameId of its previous item.
        if (hideInstalled && gameInfo != null) {
            isInstalled = ApkInstaller.isInstalled(gameInfo.getGameBundleId());
            holder.setVisibility(!isInstalled);
        }
        if (!isInstalled && gameInfo != null) {
            // Recorded so download events can find this row.
            holder.gameId=gameInfo.getGameId();
            holder.itemView.setOnClickListener(new GameItemClickListener(this, gameInfo));
            holder.itemView.setOnLongClickListener(new GameItemLongClickListener(this, gameInfo));
            GameCardBinder.bindGameInfo(this.context,holder,gameInfo);
            holder.container.setVisibility(View.VISIBLE);
            holder.downloadButton.setOnProgressBtnClickListener(new DownloadButtonListener(this, gameInfo));
            holder.iconView.setOnClickListener(new GameDetailClickListener(this, gameInfo));
            // Button display: no download info gives state 3; state 5 hides the button and shows
            // the icon; any other state is shown with its progress truncated to int.
            GameDownloadInfo downloadInfo = ManagerRegistry.findManager(GameDataService.class).getDownloadInfo(gameInfo.getGameId());
            if (downloadInfo != null) {
                if (downloadInfo.state == 5) {
                    holder.downloadButton.setVisibility(View.GONE);
                    holder.iconView.setVisibility(View.VISIBLE);
                }
                 else {
                     holder.downloadButton.setVisibility(View.VISIBLE);
                     holder.iconView.setVisibility(View.GONE);
                    holder.downloadButton.setState(downloadInfo.state);
                    holder.downloadButton.setProgress((int) downloadInfo.progress);
                }
            } else {
                holder.downloadButton.setVisibility(View.VISIBLE);
                holder.iconView.setVisibility(View.GONE);
                holder.downloadButton.setState(3);
            }
            // Checked last, so it overrides the download state: an installed game with download
            // state 5 still ends with the button visible in state 4 and the icon hidden.
            boolean isGameInstalled = ManagerRegistry.findManager(GameDataService.class).isGameInstalled(gameInfo.getGameBundleId());
            if (isGameInstalled) {
                holder.downloadButton.setVisibility(View.VISIBLE);
                holder.iconView.setVisibility(View.GONE);
                holder.downloadButton.setState(4);
            }
        }

    }


    /**
     * Empty hook, called with the game name on each row tap.
     */
    protected void reportGameClick(String sourceLocation) {

    }

    /**
     * Empty hook, called when a button in state 3 is tapped, before the download starts.
     */
    protected void onGameNameSelected(String gameName) {
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removal on detach uses the same lock key, so the listener receives events only while the
        // list is attached.
        EventCenter.addHandlerWithSource(lock, downloadListener);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventCenter.removeSource(lock);
    }

}
