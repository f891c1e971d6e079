/*
 * Enables or disables the verify fragment's submit button as the code field changes. Empty text
 * greys the button with the disabled colour and removes its click listener. Any text restores the
 * theme colour and makes the fragment the listener.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.fenrelor.syb.R;
import com.fenrelor.syb.client.trade.step.TradeVerifyFragment;

public final class VerifyCodeWatcher implements TextWatcher
{
    final TradeVerifyFragment fragment;

    public VerifyCodeWatcher(TradeVerifyFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    @Override
    public final void onTextChanged(CharSequence sequence, int start, int before, int count)
    {
        // Checked on every change, so clearing the field disables submission at once; removing the
        // listener rather than disabling the view keeps the button visible but inert.
        if (StringUtil.isEmpty(sequence.toString())) {
            fragment.submitButton.delegate.setBackgroundColor(fragment.getResources().getColor(R.color.unable_red_color));
            fragment.submitButton.setOnClickListener(null);
        } else {
            fragment.submitButton.delegate.setBackgroundColor(fragment.getResources().getColor(R.color.theme_color));
            // The fragment itself handles the submit click.
            fragment.submitButton.setOnClickListener(fragment);
        }
    }

    @Override
    public final void afterTextChanged(Editable s)
    {
    }
}
