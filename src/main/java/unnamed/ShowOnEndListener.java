/*
 * Makes the GameStyleFl's content view visible when the animation it listens to ends;
 * FadeOutEndListener does the reverse and sets the view to GONE.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.fenrelor.syb.client.game.detail.view.GameStyleFl;

public final class ShowOnEndListener extends AnimatorListenerAdapter {
    final GameStyleFl styleFl;

    public ShowOnEndListener(GameStyleFl gameStyleFl) {
        this.styleFl = gameStyleFl;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        GameStyleFl.getContentView(styleFl).setVisibility(View.VISIBLE);
    }
}
