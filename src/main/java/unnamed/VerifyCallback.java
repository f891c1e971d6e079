/*
 * Result callback for submitting a verify code from TradeVerifyFragment. Every path dismisses the
 * loading dialog first. A true first argument closes the screen with result code -123, and a false
 * one shows the failure toast.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.fenrelor.syb.R;
import com.fenrelor.syb.client.trade.step.TradeVerifyFragment;

public final class VerifyCallback extends ToastingCallback
{
    final TradeVerifyFragment fragment;

    public VerifyCallback(TradeVerifyFragment fragment,Fragment fragment1)
    {
        super(fragment1);
        this.fragment = fragment;
    }

    @Override
    protected final void onSuccess(int code, String msg, Object... arg)
    {
        UiUtils.dismissLoadingDialog();
        // The first extra argument must be a Boolean for this cast to hold.
        if ((Boolean) arg[0]) {
            fragment.getActivity().setResult(-123, null);
            fragment.finishActivity();
        } else {
            fragment.getActivity();
            UiUtils.showToast(fragment.getString(R.string.alert_msg_verify_code_fail));
        }
    }

    @Override
    protected final boolean hasSpecialCase(int code)
    {
        // Every code is treated as special, so results that do not reach onSuccess go to
        // onSpecial, which shows the request error.
        return true;
    }

    @Override
    protected final void onSpecial(int code, String msg, Object... args)
    {
        UiUtils.dismissLoadingDialog();
        UiUtils.showRequestError(fragment.getActivity(), code, msg);
    }
}
