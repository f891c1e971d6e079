/*
 * Base callback for UI screens. It drops results once its Activity owner is finishing or its
 * Fragment owner is detached. Code 0 goes to onSuccess; other codes either go to an optional
 * special hook or are shown as an error toast. For list fragments it also resets the loading-more
 * and refresh state after every result.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.fenrelor.syb.app.toolbar.fragment.SimpleMultiTypeListFragment;

import java.lang.ref.WeakReference;

public abstract class ToastingCallback extends RequestCallback2 {
    private static final String TAG = ToastingCallback.class.getSimpleName();

    /**
     * Any Context can be the owner, but only an Activity owner gets the finishing check in
     * onResult.
     */
    protected ToastingCallback(Context hostActivity) {
        super(hostActivity);
    }

    protected ToastingCallback(Fragment fragment) {
        super(fragment);
    }

    protected abstract void onSuccess(int state, String msg, Object... params);

    protected boolean hasSpecialCase(int retCode) {
        return false;
    }

    /**
     * The default just toasts, so overriding hasSpecialCase alone changes nothing visible unless
     * onSpecial is overridden as well.
     */
    protected void onSpecial(int state, String msg, Object... params) {
        toastError(state, msg);
    }

    public void onResult(int state, String msg, Object... params) {
        // Returning here skips both the handlers and the list-fragment reset below.
        if (getOwner() instanceof Activity && ((Activity) getOwner()).isFinishing()) {
            Logger.info(TAG, "return for %s is finishing", getOwner());
            return;
        } else if (getOwner() instanceof Fragment && !((Fragment) getOwner()).isAdded()) {
            Logger.info(TAG, "return for %s is not added", getOwner());
            return;
        }

        // Only 0 counts as success, e.g. -2101 goes to hasSpecialCase and, by default, ends as a
        // toast.
        if (0 == state) {
            onSuccess(state, msg, params);
        } else if (hasSpecialCase(state)) {
            onSpecial(state, msg, params);
        } else {
            toastError(state, msg);
        }

        //当多个表失败 单表带加载更多失败时重置
        if (getOwner() instanceof SimpleMultiTypeListFragment) {
            final SimpleMultiTypeListFragment fragment = (SimpleMultiTypeListFragment) getOwner();
            fragment.loadingMore = false;
            fragment.notifyRefreshFinish();
            UiUtils.dismissLoadingDialog();
        }
    }

    /**
     * Uses the application context held by ResourceUtil through a weak reference; if it has been
     * cleared, no toast is shown.
     */
    private void toastError(int retCode, String msg) {
        final WeakReference<Context> appContextRef = ResourceUtil.getContextRef();
        if (appContextRef != null) {
            final Context appContext = appContextRef.get();
            if (appContext != null) {
                UiUtils.showRequestError(appContext, retCode, msg);
            }
        }
    }

    /**
     * Finishes the owning Activity, or a Fragment owner's host Activity; other owner types are
     * left alone.
     */
    private void finishSelf() {
        if (getOwner() instanceof Activity) {
            ((Activity) getOwner()).finish();
        } else if (getOwner() instanceof Fragment) {
            ((Fragment) getOwner()).getActivity().finish();
        }
    }
}
