/*
 * Shows the first-launch special topic dialog for channel type 3. On success it records null
 * channel info whether or not a topic came back, and shows the dialog only when both the response
 * and its topic are non-null. The step is the dismiss listener, so closing the dialog continues
 * the chain.
 */
package unnamed;

import android.content.Context;

import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.model.SpecialTopicInfo;
import com.fenrelor.syb.model.SpecialTopicInfoList;
import com.fenrelor.syb.widget.dialog.FirstLaunchSpecialTopicDialog;

final class SpecialTopicDetailCallback extends ToastingCallback {
    final FirstLaunchDialogStep outer;

    SpecialTopicDetailCallback(FirstLaunchDialogStep outer, Context context) {
        super(context);
        this.outer = outer;
    }

    @Override
    protected final void onSuccess(int i, String s, Object ... data) {
        SpecialTopicInfoList.Detail specialTopicDetailRes = (SpecialTopicInfoList.Detail)data[0];
        ChannelManager.cacheChannelInfo((GameInfo)null);
        if (specialTopicDetailRes != null && specialTopicDetailRes.getSpecialTopicInfo() != null) {
            SpecialTopicInfo topicInfo = specialTopicDetailRes.getSpecialTopicInfo();
            FirstLaunchSpecialTopicDialog dialog = new FirstLaunchSpecialTopicDialog();
            dialog.topicInfo = topicInfo;
            dialog.dismissListener = outer;
            dialog.show(outer.activity.getSupportFragmentManager(), null);
        }
    }

    @Override
    protected final void onSpecial(int i, String s, Object ... data) {
        // The code checked here is -3311, not -1001 as in the game callbacks; other codes change
        // nothing.
        if (i == -3311) {
            ChannelManager.cacheChannelInfo((GameInfo)null);
        }
    }

    @Override
    protected final boolean hasSpecialCase(int i) {
        return true;
    }
}
