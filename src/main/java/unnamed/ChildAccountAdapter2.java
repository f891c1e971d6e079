/*
 * Binds one row per bound item, and each row holds a nested vertical list of that item's child
 * accounts. The nested list is driven by a fresh ChildAccountItemAdapter2. The public
 * selectedUserId field is shared state that every nested adapter reads and writes, so one
 * selection spans all rows.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.TradeChildAccountInfo;

public final class ChildAccountAdapter2 extends BaseRecyclerAdapter
{
    /**
     * User id of the currently chosen child account. A value of 0 means none is chosen yet, which
     * lets the nested adapter pick the first unfrozen account it binds.
     */
    public int selectedUserId;
    private Context context;

    @Override
    protected final void onBindViewHolder(@NonNull CommonViewHolder2 holder, @NonNull Object bean)
    {
        TradeChildAccountInfo info = (TradeChildAccountInfo) bean;
        // Items with no child accounts get no nested adapter on this bind.
        if (!ListUtil.isEmpty(info.getChildAccounts())) {
            RecyclerView childAccountList = (RecyclerView) holder.getView(R.id.child_account_list);
            // A new nested adapter is built on every bind, and each one points back to this
            // adapter for the shared selection.
            ChildAccountItemAdapter2 childAccountItemAdapter = new ChildAccountItemAdapter2(this, context, info.getChildAccounts());
            childAccountList.setLayoutManager(new LinearLayoutManager(context));
            childAccountList.setAdapter(childAccountItemAdapter);
        }
    }

    public ChildAccountAdapter2(Context context)
    {
        this.context = context;

    }

    @NonNull
    @Override
    protected final CommonViewHolder2 onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent)
    {
        return new CommonViewHolder2(inflater.inflate(R.layout.account_device_infobyuserid_layout,parent,false));
    }
}
