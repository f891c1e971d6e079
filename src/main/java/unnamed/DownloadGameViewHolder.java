/*
 * Holds the download button and tag label of one recommended-game row, and as a click listener
 * opens an H5 game when a view with id gift_game is clicked. The game id and bundle id come from
 * tags stored on the clicked view, so whoever binds the row must set both tags before a click.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.widget.DownloadProgressBtn;

final class DownloadGameViewHolder extends CommonViewHolder2 implements View.OnClickListener {
    final RecommendGameAdapter adapter;
    final DownloadProgressBtn downloadButton;
    final TextView gameTagView;

    public DownloadGameViewHolder(RecommendGameAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        downloadButton = (DownloadProgressBtn) itemView.findViewById(R.id.download_btn);
        gameTagView = (TextView) itemView.findViewById(R.id.gift_game);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.gift_game:
                // Casting the tag to int unboxes an Integer, so a missing game_id_tag throws
                // NullPointerException.
                int mH5GameId = (int) v.getTag(R.id.game_id_tag);
                String mh5GameBundleId = (String) v.getTag(R.id.game_bundle_id_tag);
                // The owner's activity is the context the H5 game service opens the game from.
                ManagerRegistry.findManager(H5GameService.class).openGame(adapter.owner.activity, mH5GameId, mh5GameBundleId);
                break;

            default:
                break;
        }
    }
}
