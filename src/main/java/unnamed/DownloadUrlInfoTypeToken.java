/*
 * Subclassing TypeToken fixes its type argument, so getType gives Gson the DownloadUrlInfo type;
 * the parent callback is only stored.
 */
package unnamed;

import com.fenrelor.syb.model.DownloadUrlInfo;
import com.google.gson.reflect.TypeToken;

final class DownloadUrlInfoTypeToken extends TypeToken<DownloadUrlInfo> {
  final DownloadUrlInfoCallback parent;

  DownloadUrlInfoTypeToken(DownloadUrlInfoCallback downloadUrlInfoCallback) {
    this.parent = downloadUrlInfoCallback;
  }
}
