/*
 * Binds rows of recommended games from games. Each row gets compact card info, a download button
 * state read from GameDataService, and either that button or an H5 tag view, depending on the
 * delegate's showDownloadBtn. Every row uses one layout and one holder type.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.GameDownloadInfo;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.model.RecommendGameInfo;

import java.util.List;

final class RecommendGameAdapter extends RecyclerView.Adapter {
    /**
     * Read by getItemCount and by every bind, so it must be non-null before the first layout.
     */
    List<RecommendGameInfo> games;
    final RecommendGameDelegate owner;

    private RecommendGameAdapter(RecommendGameDelegate owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DownloadGameViewHolder vh = (DownloadGameViewHolder) holder;
        // The last row is made visible and bound in full, without the installed check. With five
        // games, position 4 is always shown.
        if (position == getItemCount() - 1) {
            vh.setVisibility(true);
        } else {
            GameInfo itemGameInfo = games.get(position).gameInfo;
            boolean installed = false;
            // in expanded mode installed games are hidden
            if (owner.expanded && itemGameInfo != null) {
                installed = ApkInstaller.isInstalled(itemGameInfo.getGameBundleId());
                vh.setVisibility(!installed);
            }
            // An installed game in expanded mode returns here, before any listener, card data or
            // button state is bound.
            if (installed) {
                return;
            }
        }

        RecommendGameInfo gameInfo = games.get(position);
        holder.itemView.setOnClickListener(new RecommendGameClickListener(this, gameInfo));
        GameCardBinder.bindGameBasicCompact(owner.activity, vh, gameInfo.gameInfo);
        // With download info, the button takes its state and its progress truncated to int (37.9
        // becomes 37). With none, it gets state 3.
        GameDownloadInfo downloadInfo = ManagerRegistry.findManager(GameDataService.class).getDownloadInfo(gameInfo.gameInfo.getGameId());
        if (downloadInfo != null) {
            vh.downloadButton.setState(downloadInfo.state);
            vh.downloadButton.setProgress((int) downloadInfo.progress);
        } else {
            vh.downloadButton.setState(3);
        }
        // Checked after the download info, so an installed game always ends at state 4.
        if (ManagerRegistry.findManager(GameDataService.class).isGameInstalled(gameInfo.gameInfo.getGameBundleId())) {
            vh.downloadButton.setState(4);
        }

        vh.downloadButton.setOnProgressBtnClickListener(new GameDownloadClickListener(this, gameInfo));
        // H5 games swap the download button for the tag view, which carries the game and bundle
        // ids as tags and uses the holder as its click listener. With showDownloadBtn off, both
        // are hidden.
        if (owner.showDownloadBtn) {
            if (gameInfo.gameInfo.isH5Game()) {
                vh.downloadButton.setVisibility(View.GONE);
                vh.gameTagView.setVisibility(View.VISIBLE);
                vh.gameTagView.setTag(R.id.game_id_tag, gameInfo.gameInfo.getGameId());
                vh.gameTagView.setTag(R.id.game_bundle_id_tag, gameInfo.gameInfo.getGameBundleId());
                vh.gameTagView.setOnClickListener(vh);
            } else {
                vh.downloadButton.setVisibility(View.VISIBLE);
                vh.gameTagView.setVisibility(View.GONE);
            }
        } else {
            vh.gameTagView.setVisibility(View.GONE);
            vh.downloadButton.setVisibility(View.GONE);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.game_list_item_recommend_mark, parent, false);
        return new DownloadGameViewHolder(this, itemView);
    }

    @Override
    public final int getItemCount() {
        return games.size();
    }

    RecommendGameAdapter(RecommendGameDelegate owner, byte ignored) {
        this(owner);
    }
}
