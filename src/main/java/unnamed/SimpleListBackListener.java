/*
 * Click listener that acts like the back key for a SimpleMultiTypeListFragment, forwarding to its
 * host activity's onBackPressed.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.app.toolbar.fragment.SimpleMultiTypeListFragment;

/**
 * back listener for {@link SimpleMultiTypeListFragment}.
 */
public final class SimpleListBackListener implements View.OnClickListener {

    final SimpleMultiTypeListFragment fragment;

    public SimpleListBackListener(SimpleMultiTypeListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // A fragment not attached to an activity returns null here, and the click is then ignored.
        if (fragment.getActivity() != null) {
            fragment.getActivity().onBackPressed();
        }
    }
}
