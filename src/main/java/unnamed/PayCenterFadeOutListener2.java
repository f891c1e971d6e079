/*
 * When its animation ends, clears the pay center's page animation and sets page state 0. In that
 * state, the back-key listener lets the dialog handle back.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.fenrelor.syb.client.h5g.PayCenterFragment;

public final class PayCenterFadeOutListener2 extends AnimatorListenerAdapter {


    final PayCenterFragment fragment;

    public PayCenterFadeOutListener2(PayCenterFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        PayCenterFragment.finishPageAnimation(fragment);
        PayCenterFragment.setPageState(fragment, 0);
    }
}
