/*
 * Binds an item that holds a group of child accounts by filling its nested RecyclerView with a
 * vertical ChildAccountItemAdapter. This outer adapter owns the selection, and every inner adapter
 * it creates reads and writes selectedAccount on it, so all inner lists share one selection.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.ChildAccountInfoList;
import com.fenrelor.syb.model.GameTaskChildAccountInfo;

public final class ChildAccountAdapter extends BaseRecyclerAdapter {
    private Context context;
    /**
     * Stays null until an inner adapter binds its first row, which then becomes the default
     * selection.
     */
    public GameTaskChildAccountInfo selectedAccount;

    @Override
    protected final void onBindViewHolder(@NonNull CommonViewHolder2 commonViewHolder2, @NonNull Object item) {
        ChildAccountInfoList childAccountInfoList = (ChildAccountInfoList) item;
        // An empty account list skips setup, so the nested list keeps whatever layout manager and
        // adapter it already had.
        if (!ListUtil.isEmpty(childAccountInfoList.getAccountInfos())) {
            RecyclerView recyclerView = (RecyclerView) commonViewHolder2.getView(R.id.rv_child_account_list);
            recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
            recyclerView.setAdapter(new ChildAccountItemAdapter(this, this.context, childAccountInfoList.getAccountInfos()));
        }
    }

    public ChildAccountAdapter(Context context2) {
        this.context = context2;
    }

    @Override
    @NonNull
    protected final CommonViewHolder2 onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        return new CommonViewHolder2(layoutInflater.inflate(R.layout.holder_child_account_list, viewGroup, false));
    }
}
