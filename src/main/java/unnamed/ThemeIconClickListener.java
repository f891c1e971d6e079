/*
 * A click listener with an empty onClick; ThemeProvider sets it on each game icon before replacing
 * it.
 */
package unnamed;

import android.view.View;

final class ThemeIconClickListener implements View.OnClickListener{
  final ThemeProvider owner;

  ThemeIconClickListener(ThemeProvider owner) {
    this.owner = owner;
  }

  @Override public final void onClick(View v) {

  }
}
