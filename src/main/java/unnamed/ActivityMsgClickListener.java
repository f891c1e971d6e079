/*
 * Click handler for an activity-message row. It logs the message's URL under the tag "test", then
 * passes that URL, the adapter's context and the NavigationUtil instance to UriRouter.handleUri.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.fenrelor.syb.model.ActMsgInfo;
import com.fenrelor.syb.util.NavigationUtil;

final class ActivityMsgClickListener implements View.OnClickListener {

    final ActivityMsgAdapter adapter;
    final ActMsgInfo info;

    ActivityMsgClickListener(ActivityMsgAdapter activityMsgAdapter, ActMsgInfo actMsgInfo) {
        adapter = activityMsgAdapter;
        info = actMsgInfo;
    }

    @Override
    public final void onClick(View v) {
        Log.d("test", "onClick: " + info.getActUrl());
        UriRouter.handleUri(adapter.context, info.getActUrl(), NavigationUtil.getInstance());
    }
}
