/*
 * When its animation ends, clears the pay center's page animation and sets page state 1. In that
 * non-zero state, the back-key listener returns to the pay page.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.fenrelor.syb.client.h5g.PayCenterFragment;

public final class PayCenterFadeInListener2 extends AnimatorListenerAdapter {

    final PayCenterFragment fragment;

    public PayCenterFadeInListener2(PayCenterFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        PayCenterFragment.finishPageAnimation(fragment);
        PayCenterFragment.setPageState(fragment, 1);
    }
}
