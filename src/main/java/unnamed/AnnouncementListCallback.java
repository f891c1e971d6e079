package unnamed;

import com.fenrelor.syb.model.H5AnnouncementInfo;

import com.google.gson.reflect.TypeToken;
import java.util.List;

final class AnnouncementListCallback extends TypeToken<List<H5AnnouncementInfo>> {

  AnnouncementListCallback(H5gManager manager) {
    this.manager = manager;
  }
  final H5gManager manager;
}
