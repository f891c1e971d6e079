/*
 * Holds direct references to the views of a game-service row, looked up once from the root view so
 * binding can skip repeated findViewById calls.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.R;
import com.fenrelor.syb.widget.DownloadProgressBtn;

final class GameServiceViewHolder extends CommonViewHolder2 {
    int position;
    SimpleDraweeView icon;
    TextView title;
    TextView subtitle;
    TextView container;
    DownloadProgressBtn downloadButton;

    GameServiceViewHolder(View root) {
        super(root);
        icon= (SimpleDraweeView) root.findViewById(R.id.game_icon);
        title= (TextView) root.findViewById(R.id.game_name);
        subtitle= (TextView) root.findViewById(R.id.service_name);
        // The field named container holds the game_discount TextView.
        container= (TextView) root.findViewById(R.id.game_discount);
        downloadButton= (DownloadProgressBtn) root.findViewById(R.id.download_game);
    }
}
