/*
 * Click listener that closes the given GAllDetailFragment through its dismiss method on any tap.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.game.detail.GAllDetailFragment;

public final class GAllDetailDismissListener implements View.OnClickListener {
	final GAllDetailFragment detailFragment;

	public GAllDetailDismissListener(GAllDetailFragment fragment) {
		detailFragment = fragment;
	}

	@Override
	public final void onClick(View view) {
		detailFragment.dismiss();
	}
}
