/*
 * Holds a home image row's views. The progress button is looked up once here, and gameId is set on
 * each bind so download events can be matched to this row.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.R;
import com.fenrelor.syb.widget.DownloadProgressBtn;

final class GameItemViewHolder2 extends CommonViewHolder2 {
  int gameId;
  DownloadProgressBtn progressBtn;

  GameItemViewHolder2(View itemView) {
    super(itemView);
    progressBtn = (DownloadProgressBtn) itemView.findViewById(R.id.download_progress_btn);
  }
}
