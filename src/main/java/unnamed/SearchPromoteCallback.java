/*
 * Handles a promoted-games reply for the search presenter, replacing the search data list with a
 * single promoted-games entry.
 */
package unnamed;

import android.content.Context;

import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.model.GameSearchOtherType;
import com.fenrelor.syb.model.GameSearchPromoteInfo;

import java.util.ArrayList;

final class SearchPromoteCallback extends ToastingCallback {
    final SearchPresenterImpl searchHost;

    SearchPromoteCallback(SearchPresenterImpl searchPresenterImpl, Context context) {
        super(context);
        this.searchHost = searchPresenterImpl;
    }

    @Override
    protected final void onSuccess(int code, String message, Object... args) {
        UiUtils.dismissLoadingDialog();
        GameSearchPromoteInfo search = (GameSearchPromoteInfo) args[0];
        // Nothing changes when the promote list is empty: the old rows stay and updateData is not
        // called.
        if (!ListUtil.isEmpty(search.getGamePromoteList())) {
            this.searchHost.view.getSearchDataList().clear();
            // The games are copied into a new ArrayList, so later changes to the reply's list do
            // not alter the entry.
            ArrayList<GameInfo> gamePromoteList = new ArrayList<>();
            gamePromoteList.addAll(search.getGamePromoteList());
            GameSearchOtherType otherType = new GameSearchOtherType(gamePromoteList);
            // Type 2 marks the promoted block, the same value SearchResultCallback uses for its
            // promote section.
            otherType.setSearchOtherType(2);
            this.searchHost.view.getSearchDataList().add(otherType);
            this.searchHost.view.updateData();
        }
    }

    @Override
    protected final boolean hasSpecialCase(int code) {
        return true;
    }

    @Override
    protected final void onSpecial(int code, String message, Object... args) {
        UiUtils.dismissLoadingDialog();
        // Errors are shown through the view's search context after the loading dialog is closed.
        UiUtils.showRequestError(this.searchHost.view.getSearchContext(), code, message);
    }
}
