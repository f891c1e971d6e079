/*
 * Handles taps on a play row by the adapter's mode. Mode 1 opens the child-account selection step
 * for the play's bundle ID, mode 2 opens that game's inventory list, and other modes or views do
 * nothing.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.TradeInfo;
import com.fenrelor.syb.util.NavigationUtil;

final class MyPlayViewHolder extends CommonViewHolder2 implements View.OnClickListener {
    /**
     * MyPlayListAdapter sets it on every bind, before any click can reach it.
     */
    TradeInfo.MyPlay play;
    final MyPlayListAdapter owner;

    public MyPlayViewHolder(MyPlayListAdapter myPlayListAdapter, View view) {
        super(view);
        this.owner = myPlayListAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.content:
                switch (this.owner.mode) {
                    case 1:
                        NavigationUtil.getInstance().toSelectChildAccountStep(this.owner.context, this.play.getBundleID());
                        return;
                    case 2:
                        NavigationUtil.getInstance().toSingleInventoryList(this.owner.context, this.play.getGameName(), this.play.getGameID());
                        return;
                    default:
                        return;
                }
            default:
                return;
        }
    }
}
