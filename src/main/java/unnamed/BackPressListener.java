/*
 * Callback that is handed the activity on a back press and returns a boolean result.
 */
package unnamed;

import android.app.Activity;

public abstract interface BackPressListener
{
  public abstract boolean onBackPressed(Activity activity);
}
