/*
 * Announcement step that shows at most one cached splash popup. The constructor parses the popup
 * list from cached JSON and keeps the first unexpired, displayable entry after sorting with
 * PriorityComparator. run checks that entry again, requires its image file on disk, records the
 * show, opens AdPopupDialog and writes the updated list back to cache. Each path that skips the
 * popup calls callback.next right away; when the popup shows, the dialog's dismiss listener calls
 * next instead.
 */
package unnamed;

import android.support.v4.app.FragmentActivity;

import com.fenrelor.syb.model.SplashInfo;
import com.fenrelor.syb.model.SplashPopupWindowInfos;
import com.fenrelor.syb.widget.dialog.AdPopupDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public final class SplashPopupManager implements AnnouncementAction {
	private final SplashPopupWindowInfos popupInfos;
	private final SplashInfo splashInfo;

	private FragmentActivity activity;

	public SplashPopupManager(FragmentActivity fragmentActivity) {
		activity = fragmentActivity;

		popupInfos = GsonFactory.getGson().fromJson(CacheUtil.get("key_splash_infos", String.class), SplashPopupWindowInfos.class);
		splashInfo = selectSplash(popupInfos);
	}

	@Override
	public void run(AnnouncementCallback callback) {
		// Both checks run again because selection happened at construction and the time may have
		// changed since.
		if (splashInfo == null || !isNotExpired(splashInfo) || !isDisplayable(splashInfo)) {
			callback.next();
			return;
		}

		if (!FileUtils2.isRegularFile(splashInfo.getFileSavePath())) {
			callback.next();
			return;
		}


		// The show time and count are updated before the dialog opens, so the cache written below
		// includes this display.
		splashInfo.setLastShowTime(new Date().getTime());
		splashInfo.setHadShowTime(splashInfo.getHadShowTime() + 1);

		AdPopupDialog dialog = new AdPopupDialog();
		dialog.splashInfo = splashInfo;
		dialog.prepare();
		dialog.dismissListener = new SplashPopupDismissListener(this, callback);
		dialog.show(activity.getSupportFragmentManager(), null);


		// Entries with the shown ID receive its updated fields through updateInfo before the whole
		// list is saved back as JSON.
		for (SplashInfo info : popupInfos.getPopupWindow()) {
			if (info.getID() == splashInfo.getID()) {
				info.updateInfo(splashInfo);
			}
		}
		CacheUtil.put("key_splash_infos", GsonFactory.getGson().toJson(popupInfos));
	}

	private SplashInfo selectSplash(SplashPopupWindowInfos popupInfos) {
		if (popupInfos == null ||
				popupInfos.getPopupWindow() == null ||
				popupInfos.getPopupWindow().size() <= 0) return null;

		List<SplashInfo> candidates = new ArrayList<>();
		for (SplashInfo info : popupInfos.getPopupWindow()) {
			if (isNotExpired(info) && isDisplayable(info)) {
				candidates.add(info);
			}
		}

		// After sorting, the first candidate is the one shown; an empty candidate list yields
		// null, which makes run skip.
		if (candidates.size() > 0) {
			Collections.sort(candidates, new PriorityComparator(this));
			return candidates.get(0);
		} else {
			return null;
		}
	}

	/**
	 * 广告是否还没有过期
	 */
	private static boolean isNotExpired(SplashInfo splashInfo) {
		//判断开屏广告是否已经过期
		long currentTime = new Date().getTime() / 1000;
		// End time is compared in seconds against the current time in seconds: an end of 1000
		// against now 999 is still valid, while equal values count as expired.
		return Long.valueOf(splashInfo.getEndTime()) > currentTime;
	}

	//判断广告是否可以展示
	private static boolean isDisplayable(SplashInfo info) {
		// An entry never shown always qualifies; otherwise it must have been shown fewer times
		// than displayCount and not yet today. With displayCount 3, one show yesterday passes, one
		// show today fails, and three shows fail.
		return info.getHadShowTime() == 0 || (info.getHadShowTime() < info.getDisplayCount() && !DateUtil.isToday(info.getLastShowTime()));
	}
}
