/*
 * Request callback that keeps the splash activity and passes its attachment to the parent; its
 * result handler does nothing.
 */
package unnamed;

import com.fenrelor.syb.client.home.SplashActivity;

public final class AdStateCallback extends RequestCallback2 {
	final SplashActivity activity;

	public AdStateCallback(SplashActivity activity, Object attachment) {
		super(attachment);
		this.activity = activity;
	}

	@Override
	public void onResult(int code, String msg, Object... args) {
	}
}
