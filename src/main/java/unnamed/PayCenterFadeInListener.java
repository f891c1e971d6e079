/*
 * When its animation ends, clears the MG pay center's page animation and sets page state 1. In
 * that non-zero state, the back-key listener returns to the pay page.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.fenrelor.syb.client.h5g.MGPayCenterFragment;

public final class PayCenterFadeInListener extends AnimatorListenerAdapter {

    final MGPayCenterFragment fragment;

    public PayCenterFadeInListener(MGPayCenterFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        MGPayCenterFragment.finishPageAnimation(fragment);
        MGPayCenterFragment.setPageState(fragment, 1);
    }
}
