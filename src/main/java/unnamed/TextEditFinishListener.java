/*
 * View click listener that closes the text-edit step by asking its fragment to finish the
 * activity, whichever view was clicked.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.trade.step.TextEditFragment;

public final class TextEditFinishListener implements View.OnClickListener
{
    final TextEditFragment fragment;

    public TextEditFinishListener(TextEditFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v)
    {
        fragment.finishActivity();
    }
}
