/*
 * Reports change-other-games presses to the delegate's callback, pre-incrementing the shared
 * clickCount so the first press reports 1. Without a callback the count does not move.
 */
package unnamed;

import android.view.View;

final class ChangeOtherGameClickListener implements View.OnClickListener {
    final SearchOtherTypeDelegate owner;

    ChangeOtherGameClickListener(SearchOtherTypeDelegate owner) {
        this.owner = owner;
    }

    @Override public final void onClick(View v) {
        if (owner.callback != null) {
            owner.callback.onChangerOtherGameClick(++owner.clickCount);
        }
    }
}
