/*
 * Renders one row per child account and drives the selection. The row whose child id matches the
 * owner's selectedAccount is marked selected and gets no click listener, while every other row
 * gets this adapter as its listener. A click stores the account tagged on the view as the new
 * selection and rebinds all rows.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.GameTaskChildAccountInfo;

import java.util.List;

final class ChildAccountItemAdapter extends BaseItemAdapter implements View.OnClickListener {
    final ChildAccountAdapter owner;

    public ChildAccountItemAdapter(ChildAccountAdapter childAccountAdapter, Context context, List list) {
        super(context, R.layout.holder_child_account_item, list);
        this.owner = childAccountAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_child_account_item:
                this.owner.selectedAccount = (GameTaskChildAccountInfo) view.getTag(R.id.view_holder);
                notifyDataSetChanged();
                return;
            default:
                return;
        }
    }

    @Override
    public final void convert(CommonViewHolder2 commonViewHolder2, int i, Object item) {
        GameTaskChildAccountInfo gameTaskChildAccountInfo = (GameTaskChildAccountInfo) item;
        commonViewHolder2.setTag(R.id.tv_child_account_item, R.id.view_holder, gameTaskChildAccountInfo);
        // Rows are matched by child id, and with nothing selected yet the first row bound claims
        // the selection. For example, binding ids 7 then 9 with no selection selects 7.
        if (this.owner.selectedAccount == null || gameTaskChildAccountInfo.getChildId() == this.owner.selectedAccount.getChildId()) {
            if (this.owner.selectedAccount == null) {
                this.owner.selectedAccount = gameTaskChildAccountInfo;
            }
            commonViewHolder2.setSelected(R.id.tv_child_account_item, true);
            // Clearing the listener makes a tap on the current selection do nothing.
            commonViewHolder2.setOnClickListener(R.id.tv_child_account_item, null);
        } else {
            commonViewHolder2.setSelected(R.id.tv_child_account_item, false);
            commonViewHolder2.setOnClickListener(R.id.tv_child_account_item, this);
        }
        commonViewHolder2.setText(R.id.tv_child_account_item_name, gameTaskChildAccountInfo.getChildName());
    }
}
