/*
 * Click handler that dismisses the splash activity's permission dialog and then finishes the
 * activity.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.home.SplashActivity;

public final class SplashDismissListener implements View.OnClickListener {
	final SplashActivity activity;

	public SplashDismissListener(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.permissionDialog.dismiss();
		activity.finish();
	}
}
