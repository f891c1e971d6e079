/*
 * When its animation ends, clears the MG pay center's page animation and sets page state 0. In
 * that state, the back-key listener lets the dialog handle back.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.fenrelor.syb.client.h5g.MGPayCenterFragment;

public final class PayCenterFadeOutListener extends AnimatorListenerAdapter {


    final MGPayCenterFragment fragment;

    public PayCenterFadeOutListener(MGPayCenterFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        MGPayCenterFragment.finishPageAnimation(fragment);
        MGPayCenterFragment.setPageState(fragment, 0);
    }
}
