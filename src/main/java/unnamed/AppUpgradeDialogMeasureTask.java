/*
 * Runnable that measures a view with unconstrained specs and, if the view is taller than 490
 * density-scaled units, caps its layout height there.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.widget.dialog.AppUpgradeDialog;

public final class AppUpgradeDialogMeasureTask implements Runnable {
    final AppUpgradeDialog dialog;
    final View view;

    public AppUpgradeDialogMeasureTask(AppUpgradeDialog appUpgradeDialog, View view) {
        this.dialog = appUpgradeDialog;
        this.view = view;
    }

    @Override
    public void run() {
        // 获取原始高度
        view.measure(0, 0);
        int height = view.getMeasuredHeight();
        if (height > UiUtils.densityScale(view.getContext(), 490.0F)) {
            // Only the layout params are changed; no layout request is made here, so the cap takes
            // effect the next time the view is laid out.
            view.getLayoutParams().height = UiUtils.densityScale(view.getContext(), 490.0F);
        }
    }
}
