/*
 * Handles the reply to a request that switches between debug and normal service. On success it
 * closes the loading dialog, toggles the debug-service flag in ConfigService, asks the user to
 * restart and ends the process. hasSpecialCase accepts every code, and onSpecial closes the dialog
 * and shows the request error.
 */
package unnamed;

import android.content.Context;

import com.fenrelor.syb.client.myself.MySelfFragment;

public final class DebugServiceSwitchCallback extends ToastingCallback {
    final MySelfFragment fragment;

    public DebugServiceSwitchCallback(MySelfFragment mySelfFragment, Context context) {
        super(context);
        this.fragment = mySelfFragment;
    }

    @Override
    protected final void onSuccess(int i, String s, Object... objects) {
        UiUtils.dismissLoadingDialog();
        this.fragment.getActivity();
        UiUtils.showToast("切换成功，请重新启动app");
        ConfigService networkMonitor = ManagerRegistry.findManager(ConfigService.class);
        // Inverting the current value instead of setting a fixed one means each successful reply
        // flips the mode.
        networkMonitor.setDebugServiceEnable(!networkMonitor.isDebugService());
        // The app's own process ends right after the flag is set, which is the restart the toast
        // asks for.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    @Override
    protected final boolean hasSpecialCase(int code) {
        return true;
    }

    @Override
    protected final void onSpecial(int code, String msg, Object... datas) {
        UiUtils.dismissLoadingDialog();
        UiUtils.showRequestError(this.fragment.getActivity(), code, msg);
    }
}
