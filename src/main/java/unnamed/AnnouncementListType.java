/*
 * Gson type token for a list of H5AnnouncementInfo that also holds an H5gManager reference.
 */
package unnamed;

import com.fenrelor.syb.model.H5AnnouncementInfo;

import com.google.gson.reflect.TypeToken;
import java.util.List;

final class AnnouncementListType extends TypeToken<List<H5AnnouncementInfo>> {

  AnnouncementListType(H5gManager manager) {
    this.manager = manager;
  }
  final H5gManager manager;
}
