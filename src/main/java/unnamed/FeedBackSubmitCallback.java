/*
 * Handles the result of a feedback submission. Either outcome closes the loading dialog. An error
 * is shown through showRequestError, and success toasts a thank-you and finishes the activity.
 */
package unnamed;

import android.content.Context;

import com.fenrelor.syb.client.myself.FeedBackActivity;

public final class FeedBackSubmitCallback extends ToastingCallback {
    final FeedBackActivity activity;

    public FeedBackSubmitCallback(FeedBackActivity feedBackActivity, Context context) {
        super(context);
        this.activity = feedBackActivity;
    }

    @Override
    protected final boolean hasSpecialCase(int code) {
        // Returns true for every code; the code is not inspected.
        return true;
    }

    @Override
    protected final void onSpecial(int code, String message, Object... args) {
        UiUtils.dismissLoadingDialog();
        UiUtils.showRequestError(this.activity, code, message);
    }

    @Override
    protected final void onSuccess(int code, String message, Object... args) {
        UiUtils.dismissLoadingDialog();
        UiUtils.showToast("感谢您的反馈，我们将认真聆听");
        // The activity closes only on success, so the form stays open after an error.
        this.activity.finish();
    }
}
