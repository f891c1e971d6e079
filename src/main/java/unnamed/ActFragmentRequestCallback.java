/*
 * Request callback for an ActFragment: a non-null ActInfo result is pushed into the fragment, and
 * a special response shows its error only when showErrors is set. Both paths end the fragment's
 * refresh.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.fenrelor.syb.client.act.ActFragment;
import com.fenrelor.syb.model.ActInfo;

public final class ActFragmentRequestCallback extends ToastingCallback {

    final ActFragment fragment;
    final boolean showErrors;//刷新失败时是否需要显示错误

    public ActFragmentRequestCallback(ActFragment frag, Fragment parent, boolean showErrors) {
        super(parent);
        fragment = frag;
        this.showErrors = showErrors;
    }

    @Override
    protected final void onSuccess(int responseId, String message, Object... args) {
        // The first extra argument is taken as the ActInfo result; a null result neither updates
        // the fragment nor ends its refresh.
        ActInfo model = (ActInfo) args[0];
        if (model != null) {
            fragment.updateData(model);
            fragment.notifyRefreshFinish();
        }
    }

    @Override
    protected final void onSpecial(int responseId, String message, Object... args) {
        if (showErrors) UiUtils.showRequestError(fragment.getActivity(), responseId, message);
        fragment.notifyRefreshFinish();
    }

    @Override
    protected final boolean hasSpecialCase(int responseId) {
        return true;
    }

}
