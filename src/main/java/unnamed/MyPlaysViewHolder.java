/*
 * Holds the title and grid views of the played-games row. MyPlaysDelegate finds them once when it
 * creates the holder and reuses them on each bind.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.widget.recycler.MyGridView;

public final class MyPlaysViewHolder extends CommonViewHolder2 {
    final MyPlaysDelegate owner;
    MyGridView gridView;
    TextView titleView;

    public MyPlaysViewHolder(MyPlaysDelegate myPlaysDelegate, View view) {
        super(view);
        this.owner = myPlaysDelegate;
        this.titleView = (TextView) view.findViewById(R.id.tv_trade_get_plays_title);
        this.gridView = (MyGridView) view.findViewById(R.id.gl_trade_get_play_list);
    }
}
