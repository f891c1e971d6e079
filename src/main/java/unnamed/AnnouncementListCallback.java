package unnamed;

import com.fenrelor.syb.model.H5AnnouncementInfo;

import java.util.List;

final class AnnouncementListCallback extends bao<List<H5AnnouncementInfo>> {

  AnnouncementListCallback(H5gManager manager) {
    this.manager = manager;
  }
  final H5gManager manager;
}
