package unnamed;

import android.support.v4.app.FragmentActivity;
import android.view.View;

/**
 * web section on the system web view (web type 1)
 */
public final class GeneralWebSection extends BaseWebSection {

    public GeneralWebSection(FragmentActivity activity, View parentView, ToolbarActions titleBar, WebConfig config) {
        super(activity, parentView, titleBar, config);
    }
}
