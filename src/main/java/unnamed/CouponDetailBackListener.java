/*
 * Click listener that acts like the back key for a CouponDetailFragment, forwarding to its host
 * activity's onBackPressed.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.act.CouponDetailFragment;

/**
 * back listener for {@link CouponDetailFragment}.
 */
public final class CouponDetailBackListener implements View.OnClickListener {

    final CouponDetailFragment fragment;

    public CouponDetailBackListener(CouponDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // A fragment not attached to an activity returns null here, and the click is then ignored.
        if (fragment.getActivity() != null) {
            fragment.getActivity().onBackPressed();
        }
    }
}
