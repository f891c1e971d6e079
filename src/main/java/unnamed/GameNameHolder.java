/*
 * Caches the name TextView of one suggested-game row, found once by id at creation.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.fenrelor.syb.R;

final class GameNameHolder extends CommonViewHolder2 {
  TextView nameText;

  GameNameHolder(View view) {
    super(view);
    this.nameText = (TextView) view.findViewById(R.id.name);
  }
}
