/*
 * Click listener that asks the picture task fragment to finish its activity, whichever view was
 * clicked.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.scorecenter.GameTaskPictureFragment;

public final class GameTaskPictureFragmentClickListener implements View.OnClickListener {
    final GameTaskPictureFragment fragment;

    public GameTaskPictureFragmentClickListener(GameTaskPictureFragment gameTaskPictureFragment) {
        this.fragment = gameTaskPictureFragment;
    }

    public final void onClick(View view) {
        this.fragment.finishActivity();
    }
}
