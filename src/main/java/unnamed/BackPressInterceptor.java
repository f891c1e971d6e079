/*
 * Callback given the activity on a back press, returning a boolean result.
 */
package unnamed;

import android.app.Activity;

public interface BackPressInterceptor {
    boolean onBackPressed(Activity activity);
}
