/*
 * A row holder that keeps only its provider; ThemeProvider looks up views through getView on each
 * bind.
 */
package unnamed;

import android.view.View;

final class ThemeViewHolder2 extends CommonViewHolder2 {
  final ThemeProvider owner;

  ThemeViewHolder2(ThemeProvider owner, View itemView) {
    super(itemView);
    this.owner = owner;
  }
}
