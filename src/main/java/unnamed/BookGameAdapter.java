/*
 * Binds each game in a recommend block into one grid cell. It tags the cell with the game id,
 * wires item, download and start clicks, fills the card, and sets the download button's state from
 * the game data service. Attach and detach callbacks keep the owner's attachedHolders list matched
 * to the cells on screen, which is the list the owner's notifyGameChanged searches by that id tag.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.GameDownloadInfo;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.model.GameInfoList;
import com.fenrelor.syb.widget.DownloadProgressBtn;

import java.util.List;

final class BookGameAdapter extends BaseItemAdapter {
    final BookRecommendAdapter owner;
    final GameInfoList gameList;

    BookGameAdapter(BookRecommendAdapter owner, Context context, List list, GameInfoList gameList) {
        super(context, R.layout.book_recommend_item_layout, list);
        this.owner = owner;
        this.gameList = gameList;
    }

    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // The contains check keeps each holder in the list at most once, so a repeated attach
        // never adds a second entry.
        if (!owner.attachedHolders.contains(holder)) {
            owner.attachedHolders.add(holder);
        }
    }

    @Override
    public final void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (owner.attachedHolders.contains(holder)) {
            owner.attachedHolders.remove(holder);
        }
    }

    @Override
    public final void convert(CommonViewHolder2 commonViewHolder, int position, Object o) {
        // Rows are read from gameList rather than from the o argument. The owner passes that same
        // list as both the item list and gameList, so position indexes both alike.
        GameInfo gameInfo = gameList.getGameInfoList().get(position);
        // This tag is read back as an integer by the owner's notifyGameChanged and onClick, so
        // every bound cell must carry it.
        commonViewHolder.itemView.setTag(R.id.tag_source_id, gameInfo.getGameId());
        commonViewHolder.itemView.setOnClickListener(owner);
        GameCardBinder.bindGameBasicCompact(owner.context, commonViewHolder, gameInfo);
        DownloadProgressBtn downloadBtn = commonViewHolder.getView(R.id.btn_download);
        downloadBtn.setOnProgressBtnClickListener(new DownloadButtonClickListener(owner, gameInfo));
        // With no download record, the button falls back to state 3, which
        // DownloadButtonClickListener handles like state 2 by starting a download.
        GameDownloadInfo downloadInfo = ManagerRegistry.findManager(GameDataService.class).getDownloadInfo(gameInfo.getGameId());
        if (downloadInfo != null) {
            downloadBtn.setState(downloadInfo.state);
            downloadBtn.setProgress((int) downloadInfo.progress);
        } else {
            downloadBtn.setState(3);
        }

        // This check runs after the download state is applied, so an installed bundle always ends
        // in state 4, which launches the game on click.
        if (ManagerRegistry.findManager(GameDataService.class).isGameInstalled(gameInfo.getGameBundleId())) {
            downloadBtn.setState(4);
        }

        // H5 games get a start button that opens the game directly, and the download button is
        // hidden.
        if (gameInfo.isH5Game()) {
            commonViewHolder.getView(R.id.btn_start).setVisibility(View.VISIBLE);
            commonViewHolder.getView(R.id.btn_download).setVisibility(View.GONE);
            commonViewHolder.getView(R.id.btn_start).setOnClickListener(new OpenGameClickListener2(this, gameInfo));
        } else {
            commonViewHolder.getView(R.id.btn_download).setVisibility(View.VISIBLE);
            commonViewHolder.getView(R.id.btn_start).setVisibility(View.GONE);
        }

    }
}
