package android.support.v4.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the app's fragments (kept in the support package beside {@link Fragment}).
 */
public class TTBaseFragment extends Fragment {
    /**
     * Simple class name of the fragment, used as its log tag and page name.
     */
    public String myTag = getClass().getSimpleName();

    /**
     * Builds the fragment's view as the toolbar fragments expect: the toolbar view first
     * (createMyView), then the content (onCreateView), then the two joined by wrapView.
     */
    @Override
    void performCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View toolbarView = createMyView(inflater, container, savedInstanceState);
        super.performCreateView(inflater, container, savedInstanceState);
        if (mView != null) {
            mView = wrapView(toolbarView, mView);
        }
    }

    /**
     * The toolbar view shown with the content, or null for none.
     */
    protected View createMyView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /**
     * Joins the toolbar view and the content view; without a toolbar the content stands alone.
     */
    public View wrapView(View toolbarView, View contentView) {
        return contentView;
    }
}
