/*
 * Delivers a name search page to its fragment. Both paths end the fragment's refresh state first,
 * so it also ends on error.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.fenrelor.syb.client.search.SearchMoreNameFragment;

import java.util.List;

public final class SearchMoreNameCallback extends ToastingCallback {
    final SearchMoreNameFragment fragment;

    public SearchMoreNameCallback(SearchMoreNameFragment searchMoreNameFragment, Fragment baseFragment) {
        super(baseFragment);
        this.fragment = searchMoreNameFragment;
    }

    @Override
    protected final void onSuccess(int code, String message, Object... args) {
        this.fragment.notifyRefreshFinish();
        // args[0] must be a List.
        this.fragment.updateData((List) args[0]);
    }

    @Override
    protected final void onSpecial(int code, String message, Object... args) {
        this.fragment.notifyRefreshFinish();
        UiUtils.showRequestError(this.fragment.getActivity(), code, message);
    }

    @Override
    protected final boolean hasSpecialCase(int code) {
        // True for every code.
        return true;
    }
}
