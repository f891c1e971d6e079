/*
 * Holds the views of one game row that has a download button. Each view is looked up once by id
 * from the inflated row, so binding code can reuse the fields.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fenrelor.syb.R;
import com.fenrelor.syb.widget.DownloadProgressBtn;

final class GameDownloadHolder extends CommonViewHolder2 {
  final DownloadProgressBtn downloadButton;
  final GameSearchItemAdapter adapter;
  RelativeLayout container;
  ImageView icon;
  /**
   * The constructor does not set this, so it stays 0 until code that binds the holder assigns it.
   */
  int position;

  public GameDownloadHolder(GameSearchItemAdapter adapter, View view) {
    super(view);
    this.adapter = adapter;
    downloadButton = (DownloadProgressBtn) view.findViewById(R.id.multi_download_btn);
    container = (RelativeLayout) view.findViewById(R.id.content);
    icon = (ImageView) view.findViewById(R.id.controller_image);
  }
}
