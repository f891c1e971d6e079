/*
 * Launches the package dialog's game by its game id and bundle id, with GetPackageStartCallback
 * reporting the result.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.widget.dialog.GetPackageDialog;

public final class GetPackageStartListener implements View.OnClickListener {
    final GetPackageDialog dialog;

    public GetPackageStartListener(GetPackageDialog getPackageDialog) {
        this.dialog = getPackageDialog;
    }

    @Override
    public final void onClick(View view) {
        // When StringUtil reports the bundle id empty, no launch is tried; a toast asks the user
        // to open the game manually.
        if (StringUtil.isEmpty(GetPackageDialog.getBundleId(this.dialog))) {
            this.dialog.getActivity();
            UiUtils.showToast("打开失败，请手动打开");
        } else {
            ManagerRegistry.findManager(GameDataService.class).startGame(GetPackageDialog.getGameId(this.dialog), GetPackageDialog.getBundleId(this.dialog), new GetPackageStartCallback(this, this.dialog.getActivity()));
        }
    }
}
