/*
 * Watches a text field on the text-edit fragment. After each change it updates the fragment's send
 * state and its remaining-character counter against fragment.maxLength.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.fenrelor.syb.R;
import com.fenrelor.syb.client.trade.step.TextEditFragment;

public final class TextEditWatcher implements TextWatcher
{
    final TextEditFragment fragment;

    public TextEditWatcher(TextEditFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count)
    {
    }

    @Override
    public final void afterTextChanged(Editable sequence)
    {
        int length = sequence.length();
        // The remaining count may go negative; for example maxLength 200 with 205 characters gives
        // -5, which is shown as is.
        int remain = fragment.maxLength - length;
        // Sending is enabled only for non-empty text within the limit, so 0 characters or any
        // overflow disables it.
        fragment.setSendIconStatus((length > 0) && (remain >= 0), sequence.toString());
        fragment.countView.setText(String.valueOf(remain));
        // Zero remaining still counts as within the limit and keeps the normal colour; only
        // negative counts turn red.
        if (remain >= 0) {
            fragment.countView.setTextColor(fragment.getResources().getColor(R.color.content_text_color));
        } else {
            fragment.countView.setTextColor(fragment.getResources().getColor(R.color.difficulty_red));
        }

    }
}
