/*
 * Click listener whose onDebouncedClick asks the base-info step fragment to publish; any filtering
 * of repeated taps lives in DebouncedClickListener.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.trade.step.StepAccountBaseInfoFragment;

public final class PublishClickListener extends DebouncedClickListener
{
    final StepAccountBaseInfoFragment fragment;

    public PublishClickListener(StepAccountBaseInfoFragment fragment)
    {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onDebouncedClick(View v)
    {
        fragment.publish();
    }
}
