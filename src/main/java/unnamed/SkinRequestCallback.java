/*
 * Splash-screen callback built on ToastingCallback. It only logs on success, reports every request
 * code as a special case, and leaves the special handling to the parent class.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.fenrelor.syb.client.home.SplashActivity;

public final class SkinRequestCallback extends ToastingCallback {

    private final SplashActivity activity;

    public SkinRequestCallback(SplashActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }


    @Override
    protected void onSuccess(int requestCode, String msg, Object... args) {
        Log.d("SplashActivity", "onSuccess: ");
    }

    @Override
    protected void onSpecial(int requestCode, String msg, Object... args) {
        super.onSpecial(requestCode, msg, args);
    }

    @Override
    protected boolean hasSpecialCase(int requestCode) {
        return true;
    }

}
