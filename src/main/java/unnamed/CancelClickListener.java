package unnamed;

import android.content.DialogInterface;

import com.fenrelor.syb.util.NavigationUtil;

/**
 * Cancel button of the play-video-on-mobile-data dialog; the dialog closes itself and nothing
 * else happens.
 */
public final class CancelClickListener implements DialogInterface.OnClickListener {
    final NavigationUtil owner;

    public CancelClickListener(NavigationUtil owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
