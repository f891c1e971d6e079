/*
 * Supplies the cells of the played-games grid from the plays list, capped at four cells, and opens
 * a game's inventory list when a cell is tapped. getView reuses recycled cells through a
 * MyPlayItemHolder kept in the view's tag.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.TradeInfo;
import com.fenrelor.syb.util.NavigationUtil;

import java.util.ArrayList;
import java.util.List;

final class MyPlaysGridAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
    final MyPlaysDelegate owner;
    /**
     * MyPlaysDelegate fills it before the grid is attached. Entries past the fourth are kept but
     * never shown.
     */
    List<TradeInfo.MyPlay> plays;

    MyPlaysGridAdapter(MyPlaysDelegate myPlaysDelegate) {
        this.owner = myPlaysDelegate;
        this.plays = new ArrayList<>();
    }

    // Shows at most four games.
    @Override // android.widget.Adapter
    public final int getCount() {
        if (this.plays == null) {
            return 0;
        }
        // For example, seven plays give a count of four, so getItem, getView and onItemClick only
        // ever receive positions 0 to 3.
        return this.plays.size() > 4 ? 4 : this.plays.size();
    }

    @Override // android.widget.Adapter
    public final Object getItem(int i) {
        return this.plays.get(i);
    }

    @Override // android.widget.Adapter
    public final long getItemId(int i) {
        return i;
    }

    @Override // android.widget.Adapter
    public final View getView(int i, View view, ViewGroup viewGroup) {
        MyPlayItemHolder myPlayItemHolder;
        if (view == null) {
            view = View.inflate(viewGroup.getContext(), R.layout.item_list_trade_get_play, null);
            myPlayItemHolder = new MyPlayItemHolder(this, view);
            view.setTag(myPlayItemHolder);
        } else {
            myPlayItemHolder = (MyPlayItemHolder) view.getTag();
        }
        // The keyed tag stores the position next to the holder in the plain tag without replacing
        // it.
        view.setTag(R.id.tag_position, Integer.valueOf(i));
        TradeInfo.MyPlay myPlay = this.plays.get(i);
        myPlayItemHolder.nameView.setText(myPlay.getGameName());
        // The count line adds a fixed phrase after the number of accounts for sale.
        myPlayItemHolder.countView.setText(myPlay.getCount() + "个账号在售");
        ManagerRegistry.findManager(ImageLoader.class).loadGameIcon(this.owner.context, myPlay.getIconUrl(), myPlayItemHolder.icon);
        return view;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        TradeInfo.MyPlay myPlay = this.plays.get(i);
        NavigationUtil.getInstance().toSingleInventoryList(this.owner.context, myPlay.getGameName(), myPlay.getGameID());
    }
}
