/*
 * Handles the splash popup info response. On code 0 it reads the first argument as
 * SplashPopupWindowInfos, passes it to downloadSplash and then to updateSplashInfo; any other code
 * is ignored.
 */
package unnamed;

import com.fenrelor.syb.client.home.SplashActivity;
import com.fenrelor.syb.model.SplashPopupWindowInfos;

public final class SplashInfoCallback extends RequestCallback2 {
	final SplashActivity activity;

	public SplashInfoCallback(SplashActivity activity, Object attachment) {
		super(attachment);
		this.activity = activity;
	}

	@Override
	public void onResult(int code, String msg, Object... args) {
		if (code == 0) {

			final SplashPopupWindowInfos splashImageInfos = (SplashPopupWindowInfos) args[0];

			activity.downloadSplash(splashImageInfos);
			activity.updateSplashInfo(splashImageInfos);
		}
	}
}
