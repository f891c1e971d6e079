/*
 * Starts the inventory search when the keyboard's search action is used.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import com.fenrelor.syb.client.trade.SearchInventoryFragment;

public final class SearchInventoryEditorListener implements TextView.OnEditorActionListener {
    final SearchInventoryFragment fragment;

    public SearchInventoryEditorListener(SearchInventoryFragment searchInventoryFragment) {
        this.fragment = searchInventoryFragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // 3 is EditorInfo.IME_ACTION_SEARCH. Other actions return false so default handling
        // applies, while search returns true to consume the event.
        if (3 != i) {
            return false;
        }
        this.fragment.startRequest();
        return true;
    }
}
