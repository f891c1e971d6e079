/*
 * Dialog button listener that asks the base-info step fragment to finish its activity, whichever
 * button was pressed.
 */
package unnamed;

import android.content.DialogInterface;

import com.fenrelor.syb.client.trade.step.StepAccountBaseInfoFragment;

public final class FinishDialogListener implements DialogInterface.OnClickListener
{
    final StepAccountBaseInfoFragment fragment;

    public FinishDialogListener(StepAccountBaseInfoFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        fragment.finishActivity();
    }
}
