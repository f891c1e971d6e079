/*
 * Runnable that UiUtils.focusEditTextDelayed posts 100 ms later to give an EditText focus and open
 * the soft keyboard for it.
 */
package unnamed;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

final class FocusEditTextTask
  implements Runnable
{
  final EditText editText;
  final Context context;

  FocusEditTextTask(EditText editText, Context context)
  {
    this.editText = editText;
    this.context = context;
  }

  @Override
  public final void run()
  {
    editText.requestFocus();
    this.editText.requestFocusFromTouch();
    ((InputMethodManager)this.context.getSystemService("input_method")).showSoftInput(this.editText, 1);
  }
}
