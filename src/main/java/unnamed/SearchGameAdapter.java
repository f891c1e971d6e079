/*
 * Binds the nested game list of a search-other-type block, picking one of three row kinds per
 * item: attention game, H5 game or ordinary game. Ordinary game rows register their holders with
 * the delegate, so download events can redraw just the matching row through refreshDownload and a
 * payload rebind. Click listeners read searchOtherType from the delegate to pick event names and
 * source titles.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.GameDownloadInfo;
import com.fenrelor.syb.model.GameInfo;

import java.util.List;

public final class SearchGameAdapter extends RecyclerView.Adapter {

    /**
     * View type ids are 0 for ordinary games, 1 for attention games and 2 for H5 games.
     * onCreateViewHolder compares against the same literals.
     */
    private final int typeGame;
    private final int typeAttention;
    private final int typeH5;
    /**
     * Set by the delegate right after construction. Every count, type lookup and bind reads it.
     */
    List<GameInfo> gameInfos;
    final SearchOtherTypeDelegate owner;
    public SearchGameAdapter(SearchOtherTypeDelegate owner) {
        super();
        this.owner = owner;
        typeGame = 0;
        typeAttention = 1;
        typeH5 = 2;
    }

    /**
     * Shared by the full bind path. It looks up the item, picks the binder by view type, and skips
     * the bind when the holder's class does not fit that type.
     */
    private void bindItem(CommonViewHolder2 viewHolder, int position) {
        final GameInfo gameInfo = gameInfos.get(position);
        if (getItemViewType(position) == typeGame) {
            if (viewHolder instanceof GameViewHolder2) {
                // A holder is recorded only once and takes the game id of each bind, which
                // refreshDownload matches on.
                ((GameViewHolder2) viewHolder).gameId = gameInfo.getGameId();
                if (!owner.holders.contains(viewHolder)) {
                    owner.holders.add(((GameViewHolder2) viewHolder));
                }
                bindGameHolder(((GameViewHolder2) viewHolder), gameInfo);
            } else {
                return;
            }
        } else if (getItemViewType(position) == typeAttention) {
            if (viewHolder instanceof AttentionViewHolder) {
                bindAttentionHolder(((AttentionViewHolder) viewHolder), gameInfo);
            }
        } else {
            if (viewHolder instanceof H5ViewHolder) {
                bindH5Holder((H5ViewHolder) viewHolder, gameInfo);
            }
        }
    }

    @Override public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CommonViewHolder2 viewHolder = (CommonViewHolder2) holder;
        bindItem(viewHolder, position);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        CommonViewHolder2 viewHolder = (CommonViewHolder2) holder;

        if (ListUtil.isEmpty(payloads)) {
            bindItem(viewHolder, position);
        } else {
            // A payload, such as the 0 that refreshDownload sends, rebinds the row through the
            // same binders as a full bind, so the whole row is redrawn, not only the button.
            Logger.debug("devtag", "onBindViewHolder position = " + position);
            final GameInfo gameInfo = gameInfos.get(position);
            if (getItemViewType(position) == typeGame) {
                if (viewHolder instanceof GameViewHolder2) {
                    ((GameViewHolder2) viewHolder).gameId = gameInfo.getGameId();
                    if (!owner.holders.contains(viewHolder)) {
                        owner.holders.add(((GameViewHolder2) viewHolder));
                    }
                    bindGameHolder(((GameViewHolder2) viewHolder), gameInfo);
                }
            } else if (getItemViewType(position) == typeAttention) {
                if (viewHolder instanceof AttentionViewHolder) {
                    bindAttentionHolder(((AttentionViewHolder) viewHolder), gameInfo);
                }
            } else {
                if (viewHolder instanceof H5ViewHolder) {
                    bindH5Holder((H5ViewHolder) viewHolder, gameInfo);
                }
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CommonViewHolder2 holder;
        // These literals match typeAttention and typeGame. Any other type gets the H5 layout.
        if (viewType == 1) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.game_lay_attention, parent, false);
            holder = new AttentionViewHolder(this, itemView);
        } else if (viewType == 0){
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.game_list_item, parent, false);
            holder = new GameViewHolder2(this, itemView);
        } else {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.game_list_item_h5, parent, false);
            holder = new H5ViewHolder(this, itemView);
        }

        return holder;
    }

    @Override
    public final int getItemViewType(int position) {
        // Attention wins over H5: an item that is both gets type 1, and an item that is neither
        // gets 0.
        return gameInfos.get(position).isAttentionGameType() ? 1 : (gameInfos.get(position).isH5Game() ? 2 : 0);
    }

    @Override
    public final int getItemCount() {
        return gameInfos.size();
    }

    /**
     * Finds the first recorded holder bound to gameId and asks the delegate's adapter to rebind
     * that holder's current position with payload 0. If no holder matches, nothing is redrawn.
     */
    public final void refreshDownload(int gameId) {
        for (GameViewHolder2 holder : owner.holders) {
            if (holder.gameId == gameId) {
                owner.adapter.notifyItemChanged(holder.getAdapterPosition(), Integer.valueOf(0));
                break;
            }
        }
    }

    private void bindGameHolder(GameViewHolder2 vh, final GameInfo gameInfo) {
        // Empty defaults are used when searchOtherType is neither 1 nor 2.
        String sourceTitle = "";
        String eventName = "";
        switch (owner.searchOtherType) {
            case 1:
                sourceTitle = "搜索-同类游戏";
                eventName = "search_select_game_other_click";
                break;
            case 2:
                sourceTitle = "搜索-推荐游戏";
                eventName = "search_game_promote_click";
                break;
        }
        final String finalEventName = eventName;
        final String finalFromPageTitle = sourceTitle;
        vh.itemView.setOnClickListener(new GameItemClickListener2(this, finalEventName, finalFromPageTitle, gameInfo));

        GameCardBinder.bindGameInfo(owner.context, vh, gameInfo);

        vh.infoLayout.setVisibility(View.VISIBLE);
        // The download button gets the plain source title, which ProgressButtonClickListener
        // passes on when a download starts.
        vh.downloadBtn.setOnProgressBtnClickListener(new ProgressButtonClickListener(this, gameInfo, sourceTitle));

        vh.openButton.setOnClickListener(new GameDialogClickListener(this, gameInfo));

        GameDownloadInfo downloadInfo = ManagerRegistry.findManager(GameDataService.class).getDownloadInfo(gameInfo.getGameId());
        // Download state 5 hides the button and shows the open button. Any other state shows the
        // button with that state and its progress truncated to int, so 63.8 becomes 63.
        if (downloadInfo != null) {
            if (downloadInfo.state == 5) {
                vh.downloadBtn.setVisibility(View.GONE);
                vh.openButton.setVisibility(View.VISIBLE);
            } else {
                vh.downloadBtn.setVisibility(View.VISIBLE);
                vh.openButton.setVisibility(View.GONE);
                vh.downloadBtn.setState(downloadInfo.state);
                vh.downloadBtn.setProgress((int) downloadInfo.progress);
            }
        } else {
            // With no download info, the button shows state 3, which ProgressButtonClickListener
            // treats as a start-download press.
            vh.downloadBtn.setVisibility(View.VISIBLE);
            vh.openButton.setVisibility(View.GONE);
            vh.downloadBtn.setState(3);
        }

        // Runs last, so an installed game always shows the button in state 4 and no open button,
        // even after state 5 above.
        if (ManagerRegistry.findManager(GameDataService.class).isGameInstalled(gameInfo.getGameBundleId())) {
            vh.downloadBtn.setVisibility(View.VISIBLE);
            vh.openButton.setVisibility(View.GONE);
            vh.downloadBtn.setState(4);
        }
    }

    /**
     * On attention rows, the whole row opens the detail page with an event, the data link opens it
     * without one, and the card shows detail-page info.
     */
    private void bindAttentionHolder(AttentionViewHolder vh, final GameInfo gameInfo) {
        vh.itemView.setOnClickListener(new AttentionGameClickListener(this, gameInfo));

        vh.getView(R.id.tv_look_data).setOnClickListener(new GameDetailClickListener2(this, gameInfo));

        GameCardBinder.bindDetailPage(owner.context, vh, gameInfo);
    }

    /**
     * On H5 rows, the open button launches the game directly and the rest of the row opens the H5
     * detail page.
     */
    private void bindH5Holder(H5ViewHolder vh, final GameInfo gameInfo) {
        GameCardBinder.bindGameInfo(owner.context, vh, gameInfo);

        vh.getView(R.id.btn_open).setOnClickListener(new OpenGameClickListener(this, gameInfo));

        vh.itemView.setOnClickListener(new H5GameClickListener(this, gameInfo));
    }
}
