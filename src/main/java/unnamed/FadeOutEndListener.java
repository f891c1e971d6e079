/*
 * Hides the GameStyleFl's content view when the animation it listens to ends. With GONE the view
 * also stops taking up layout space, which INVISIBLE would not do.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.fenrelor.syb.client.game.detail.view.GameStyleFl;

public final class FadeOutEndListener extends AnimatorListenerAdapter {
    final GameStyleFl styleFl;

    public FadeOutEndListener(GameStyleFl gameStyleFl) {
        this.styleFl = gameStyleFl;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        GameStyleFl.getContentView(styleFl).setVisibility(View.GONE);
    }
}
