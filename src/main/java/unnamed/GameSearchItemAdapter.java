/*
 * Inner list adapter for one block of game search results. Each row's GameInfo picks one of three
 * view types, each with its own layout and holder. Binding wires click listeners, and for
 * downloadable games it sets the progress button from the game data service. Download holders are
 * kept in the owner's shared holders list, keyed by game id, which updateGameState scans to turn a
 * download event into a refresh of the right row. The owner must set items before any count, type
 * or bind call.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.GameDownloadInfo;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.model.GameNameSearchInfo;

import java.util.List;

public final class GameSearchItemAdapter extends RecyclerView.Adapter {
    /**
     * The constructor fixes the type codes at 0, 1 and 2, but several checks below compare against
     * the literals 0 and 1, so changing a code means editing both places.
     */
    private final int TYPE_ATTENTION;
    private final int TYPE_GAME;
    private final int TYPE_H5;
    /**
     * Assigned directly by GameSearchResultAdapter right after construction, and read by every
     * count, type and bind call.
     */
    List<GameNameSearchInfo> items;
    final GameSearchResultAdapter owner;

    public GameSearchItemAdapter(GameSearchResultAdapter gameSearchResultAdapter) {
        this.owner = gameSearchResultAdapter;
        this.TYPE_GAME = 0;
        this.TYPE_ATTENTION = 1;
        this.TYPE_H5 = 2;
    }

    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindItem((CommonViewHolder2) viewHolder, i);
    }

    /**
     * An empty payload list means a full bind. A non-empty list, such as the one updateGameState
     * passes, runs the same steps plus debug logging, so a progress refresh rebinds the whole row.
     */
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i, List list) {
        CommonViewHolder2 holder = (CommonViewHolder2) viewHolder;
        if (ListUtil.isEmpty(list)) {
            bindItem(holder, i);
            return;
        }
        Logger.debug("devtag", "onBindViewHolder position = " + i);
        GameNameSearchInfo gameNameSearchInfo = this.items.get(i);
        if (getItemViewType(i) == 0) {
            if (holder instanceof GameDownloadHolder) {
                // Registers each download holder once and keys it by the game id of its latest
                // bind, so updateGameState can find its row.
                GameDownloadHolder gameDownloadHolder = (GameDownloadHolder) holder;
                gameDownloadHolder.position = gameNameSearchInfo.getGameInfo().getGameId();
                if (!this.owner.holders.contains(holder)) {
                    this.owner.holders.add(gameDownloadHolder);
                }
                Logger.debug("devtag", "updateNormalView position = " + i);
                bindGameItem((GameDownloadHolder) holder, gameNameSearchInfo);
            }
        } else if (getItemViewType(i) == 1) {
            if (holder instanceof GameSearchAttentionViewHolder) {
                bindAttentionItem((GameSearchAttentionViewHolder) holder, gameNameSearchInfo);
            }
        } else if (holder instanceof GameSearchH5ViewHolder) {
            bindH5Item((GameSearchH5ViewHolder) holder, gameNameSearchInfo.getGameInfo());
        }
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        CommonViewHolder2 holder;
        // Any view type other than attention or game, including unexpected values, gets the H5
        // layout and holder.
        if (i == this.TYPE_ATTENTION) {
            holder = new GameSearchAttentionViewHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_item_search_game, viewGroup, false));
        } else if (i == this.TYPE_GAME) {
            holder = new GameDownloadHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_search_game, viewGroup, false));
        } else {
            holder = new GameSearchH5ViewHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_search_h5_game, viewGroup, false));
        }
        return holder;
    }

    /**
     * The view type is recomputed from the item, and a holder of the wrong class for that type is
     * left unbound instead of being cast.
     */
    private void bindItem(CommonViewHolder2 holder, int i) {
        GameNameSearchInfo gameNameSearchInfo = this.items.get(i);
        if (getItemViewType(i) == 0) {
            if (holder instanceof GameDownloadHolder) {
                GameDownloadHolder gameDownloadHolder = (GameDownloadHolder) holder;
                gameDownloadHolder.position = gameNameSearchInfo.getGameInfo().getGameId();
                if (!this.owner.holders.contains(holder)) {
                    this.owner.holders.add(gameDownloadHolder);
                }
                bindGameItem((GameDownloadHolder) holder, gameNameSearchInfo);
            }
        } else if (getItemViewType(i) == 1) {
            if (holder instanceof GameSearchAttentionViewHolder) {
                bindAttentionItem((GameSearchAttentionViewHolder) holder, gameNameSearchInfo);
            }
        } else if (holder instanceof GameSearchH5ViewHolder) {
            bindH5Item((GameSearchH5ViewHolder) holder, gameNameSearchInfo.getGameInfo());
        }
    }

    /**
     * Attention wins over H5: a game flagged both ways gets type 1, and only a game flagged
     * neither way gets type 0.
     */
    public final int getItemViewType(int i) {
        return this.items.get(i).getGameInfo().isAttentionGameType() ? this.TYPE_ATTENTION : this.items.get(i).getGameInfo().isH5Game() ? this.TYPE_H5 : this.TYPE_GAME;
    }

    public final int getItemCount() {
        return this.items.size();
    }

    /**
     * Matches on the game id stored in each holder's position field and stops at the first hit, so
     * if two holders carry the same id only the first in the list is refreshed.
     */
    public final void updateGameState(int i) {
        for (GameDownloadHolder gameDownloadHolder : this.owner.holders) {
            if (gameDownloadHolder.position == i) {
                this.owner.adapter.notifyItemChanged(gameDownloadHolder.getAdapterPosition(), 0);
                return;
            }
        }
    }

    /**
     * Listeners are created anew on each bind so they carry the row's current GameInfo, because
     * recycled holders move between games.
     */
    private void bindGameItem(GameDownloadHolder gameDownloadHolder, GameNameSearchInfo gameNameSearchInfo) {
        GameInfo gameInfo = gameNameSearchInfo.getGameInfo();
        gameDownloadHolder.itemView.setOnClickListener(new GameSearchGameClickListener(this, gameInfo));
        GameCardBinder.bindGameInfo(this.owner.context, gameDownloadHolder, gameInfo);
        gameDownloadHolder.container.setVisibility(View.VISIBLE);
        gameDownloadHolder.downloadButton.setOnProgressBtnClickListener(new GameSearchDownloadButtonListener(this, gameInfo));
        gameDownloadHolder.icon.setOnClickListener(new GameSearchDetailClickListener(this, gameInfo));
        // The order of these steps matters. A recorded state of 5 hides the button and shows the
        // icon. Any other recorded state drives the button with that state and its progress. No
        // record gives state 3. The installed check runs last and overrides all of these with a
        // visible button in state 4.
        GameDownloadInfo downloadInfo = ManagerRegistry.findManager(GameDataService.class).getDownloadInfo(gameInfo.getGameId());
        if (downloadInfo != null) {
            if (downloadInfo.state == 5) {
                gameDownloadHolder.downloadButton.setVisibility(View.GONE);
                gameDownloadHolder.icon.setVisibility(View.VISIBLE);
            } else {
                gameDownloadHolder.downloadButton.setVisibility(View.VISIBLE);
                gameDownloadHolder.icon.setVisibility(View.GONE);
                gameDownloadHolder.downloadButton.setState(downloadInfo.state);
                // Progress is truncated to an int, so 42.9 is shown as 42.
                gameDownloadHolder.downloadButton.setProgress((int) downloadInfo.progress);
            }
        } else {
            gameDownloadHolder.downloadButton.setVisibility(View.VISIBLE);
            gameDownloadHolder.icon.setVisibility(View.GONE);
            gameDownloadHolder.downloadButton.setState(3);
        }
        if (ManagerRegistry.findManager(GameDataService.class).isGameInstalled(gameInfo.getGameBundleId())) {
            gameDownloadHolder.downloadButton.setVisibility(View.VISIBLE);
            gameDownloadHolder.icon.setVisibility(View.GONE);
            gameDownloadHolder.downloadButton.setState(4);
        }
    }

    private void bindH5Item(GameSearchH5ViewHolder gameSearchH5ViewHolder, GameInfo gameInfo) {
        GameCardBinder.bindGameInfo(this.owner.context, gameSearchH5ViewHolder, gameInfo);
        // The play control opens the H5 game directly, while a tap anywhere else on the row opens
        // its detail page.
        gameSearchH5ViewHolder.getView(R.id.tv_play).setOnClickListener(new GameSearchOpenGameClickListener(this, gameInfo));
        gameSearchH5ViewHolder.itemView.setOnClickListener(new GameSearchH5ClickListener(this, gameInfo));
    }

    private void bindAttentionItem(GameSearchAttentionViewHolder gameSearchAttentionViewHolder, GameNameSearchInfo gameNameSearchInfo) {
        GameInfo gameInfo = gameNameSearchInfo.getGameInfo();
        // The whole row opens the new-game detail page with false as the flag, and the more link
        // opens the same page with true.
        gameSearchAttentionViewHolder.itemView.setOnClickListener(new GameSearchNewGameClickListener(this, gameInfo));
        gameSearchAttentionViewHolder.getView(R.id.tv_more).setOnClickListener(new GameSearchNewGameTabClickListener(this, gameInfo));
        GameCardBinder.bindDetailPage(this.owner.context, gameSearchAttentionViewHolder, gameInfo);
    }
}
