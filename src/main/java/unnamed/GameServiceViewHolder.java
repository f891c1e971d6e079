package unnamed;

import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.widget.DownloadProgressBtn;

/**
 * Caches the row's views once. The ids must match the inflated layout: a missing id leaves the
 * field null, and a wrong view type throws ClassCastException.
 */
final class GameServiceViewHolder extends CommonViewHolder2 {
    int position;
    SimpleDraweeView icon;
    TextView title;
    TextView subtitle;
    TextView container;
    DownloadProgressBtn downloadButton;

    GameServiceViewHolder(View root) {
        super(root);
        icon= (SimpleDraweeView) root.findViewById(2131623956);
        title= (TextView) root.findViewById(2131623959);
        subtitle= (TextView) root.findViewById(2131624555);
        container= (TextView) root.findViewById(2131623953);
        downloadButton= (DownloadProgressBtn) root.findViewById(2131624660);
    }
}
