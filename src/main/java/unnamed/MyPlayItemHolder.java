/*
 * Caches the icon, name and account-count views of one grid cell. MyPlaysGridAdapter finds them
 * once when it inflates the cell and keeps this holder in the cell's tag for reuse.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.R;

final class MyPlayItemHolder {
    final MyPlaysGridAdapter owner;
    SimpleDraweeView icon;
    TextView nameView;
    View root;
    TextView countView;

    public MyPlayItemHolder(MyPlaysGridAdapter myPlaysGridAdapter, View view) {
        this.owner = myPlaysGridAdapter;
        this.root = view;
        this.icon = (SimpleDraweeView) view.findViewById(R.id.iv_game_icon);
        this.nameView = (TextView) view.findViewById(R.id.tv_game_name);
        this.countView = (TextView) view.findViewById(R.id.tv_game_account_count);
    }
}
