/*
 * Renders each child account of one row and handles taps that change the selection held in the
 * owning ChildAccountAdapter2. Binding tags the row's container with the account's id, frozen flag
 * and creation time, so the click handler can read them back without the bean. A tap on an
 * unfrozen account stores its id in the owner and rebinds. A tap on a frozen one shows a dialog
 * with a date built from that stored time.
 */
package unnamed;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.App;
import com.fenrelor.syb.model.TradeChildAccountInfo;

import java.util.List;

final class ChildAccountItemAdapter2 extends BaseItemAdapter implements View.OnClickListener
{
    final ChildAccountAdapter2 owner;

    ChildAccountItemAdapter2(ChildAccountAdapter2 owner, Context context, List items)
    {
        super(context, R.layout.trade_child_account_item_layout, items);
        this.owner = owner;
    }

    @Override
    public final void convert(CommonViewHolder2 helper, int position, Object bean)
    {
        TradeChildAccountInfo.ChildAccount childAccount = (TradeChildAccountInfo.ChildAccount) bean;
        helper.setTag(R.id.contain_layout, R.id.child_user_id, childAccount.getChildUserID());
        helper.setTag(R.id.contain_layout, R.id.is_trade_frozen, childAccount.isTradeFrozen());
        helper.setTag(R.id.contain_layout, R.id.frozen_text_date, childAccount.getCreatedAt());
        // An account shows as selected when its id equals owner.selectedUserId, or when nothing is
        // selected yet (0) and the account is not frozen. For example, with selectedUserId 0 and
        // accounts [frozen 5, open 7, open 9], account 5 is not selected and account 7 is selected
        // and becomes the choice. Account 9 then compares against 7 and is not selected.
        boolean selected = true;
        if (childAccount.getChildUserID() != owner.selectedUserId) {
            if (!(owner.selectedUserId == 0 && !childAccount.isTradeFrozen())) {
                selected = false;
            }
        }

        if (selected) {
            // Claims the first qualifying account while nothing is chosen, which is why later rows
            // in the same pass are no longer auto-selected.
            if (owner.selectedUserId == 0) {
                owner.selectedUserId = childAccount.getChildUserID();
            }
            helper.setSelected(R.id.child_user_checked, true);
            // The selected row gets no click listener, so tapping it again does nothing.
            helper.setOnClickListener(R.id.contain_layout, null);
        } else {
            // Frozen accounts get a disabled check mark but keep their click listener, so a tap
            // still reaches onClick and shows the frozen hint.
            if (childAccount.isTradeFrozen()) {
                helper.getView(R.id.child_user_checked).setEnabled(false);
            } else {
                helper.getView(R.id.child_user_checked).setEnabled(true);
            }
            helper.setSelected(R.id.child_user_checked, false);
            helper.setOnClickListener(R.id.contain_layout, this);
        }

        helper.setText(R.id.child_username, childAccount.getChildUserName());
        helper.setText(R.id.tv_price, (ResourceUtil.getString(R.string.money_prefix, childAccount.getOriginalPriceTotal())));
    }

    @Override
    public final void onClick(View v)
    {
        switch (v.getId()) {
            case R.id.contain_layout: {
                // These values come from the tags set in convert, and the casts rely on the id
                // being stored as an int and the flag as a boolean there.
                int userId = (int) v.getTag(R.id.child_user_id);
                boolean isFrond = (boolean) v.getTag(R.id.is_trade_frozen);
                if (isFrond) {
                    String dateStr = (String) v.getTag(R.id.frozen_text_date);
                    // An empty creation time skips the dialog entirely.
                    if (StringUtil.isNotEmpty(dateStr)) {
                        // The stored time is parsed as seconds and scaled to milliseconds; for
                        // example "120" becomes 120000.
                        long time = Long.parseLong(dateStr);
                        time = time * 1000L;
                        long date = DateUtil.toDate(time);
                        int day = DateUtil.getDayOfMonth(date);
                        String dateFormat = DateUtil.formatDate(date);
                        // The hint shows the formatted date and that date's day of month. The
                        // dialog opens on the app's current activity, which must be a
                        // FragmentActivity for the cast to hold.
                        DialogFactory.createSimpleDialog((FragmentActivity) App.getAppContext().getCurActivity(), null,
                                ResourceUtil.getString(R.string.frozen_hint, dateFormat, day)).getDialogFragment();
                    }
                } else {
                    // Storing the id and refreshing the whole list makes convert re-evaluate every
                    // row against the new selection.
                    owner.selectedUserId = userId;
                    notifyDataSetChanged();
                }
                break;
            }

        }
    }
}
