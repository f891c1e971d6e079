/*
 * Posts and cancels status-bar notifications for downloads and an upgrade, using a Context stored
 * by prepare; prepare must run before any other method, because each one reads that context
 * directly. Each notification id is the hashCode of the caller's string id, so the same string
 * always updates the same notification. Download builders sit in one map while progress is shown
 * and move to a second map once finished, so removeAllFinishedDownload can cancel just the
 * finished ones. Tapping a finished download or an upgrade notification opens the activity found
 * by getBlankActivityClass with the given action.
 */
package com.fenrelor.syb.util;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.fenrelor.syb.R;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import unnamed.Logger;

public class NotifyHelper {

	private static final String TAG = NotifyHelper.class.getSimpleName();

	/**
	 * Keeps only the first non-null context; later calls and null arguments leave the stored one
	 * unchanged.
	 */
	public static synchronized void prepare(Context packageContext) {
		if (mContextHolder == null && packageContext != null) {
			mContextHolder = packageContext;
		}
	}

	/** ACTION_TO_DOWNLOAD = "com.fenrelor.syb.UI.download" */
	public static final String ACTION_TO_DOWNLOAD = "com.fenrelor.syb.UI.download";

	/**
	 * Uses ACTION_TO_DOWNLOAD as the intent action and passes the caller's action string on as the
	 * ticker text.
	 */
	public static void notifyDownload(String id, String text, String info,
			int totalNum, boolean hasProgress, boolean ongoing, String action) {
		notifyDownload(id, text, info, totalNum, hasProgress, ongoing,
				ACTION_TO_DOWNLOAD, action);
	}

	/**
	 * 下载提示
	 */
	public static void notifyDownload(String id, String text, String info,
			int totalNum, boolean hasProgress, boolean ongoing, String action,
			String actionName) {
		NotificationManager mNotificationManager = (NotificationManager) mContextHolder
				.getSystemService(Context.NOTIFICATION_SERVICE);
		if (mNotificationManager == null)
			return;

		// Two ids with the same hashCode share one notification slot and one map entry; a null id
		// throws here.
		int num = id.hashCode();

		Intent intent = new Intent();
		intent.setAction(action);
		intent.setClass(mContextHolder, getBlankActivityClass());
		intent.setFlags(intent.getFlags() | Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// The request code comes from the clock, so each call usually gets its own PendingIntent
		// instead of rewriting an earlier one; FLAG_UPDATE_CURRENT only takes effect when the
		// codes match.
		int seq = (int) System.currentTimeMillis();
		PendingIntent contentIntent = PendingIntent.getActivity(mContextHolder,
				seq, intent, PendingIntent.FLAG_UPDATE_CURRENT);

		// Reusing the builder per id lets successive progress updates modify the same notification
		// instead of starting a new one each time.
		NotificationCompat.Builder builder = downloadNotificationMap.get(num);
		if (builder == null) {
			builder = new NotificationCompat.Builder(mContextHolder);
			downloadNotificationMap.put(num, builder);
		}

		builder.setContentTitle(text).setSmallIcon(R.drawable.icon_logo)
				.setDefaults(0);
		if (!TextUtils.isEmpty(actionName)) {
			builder.setTicker(actionName);
		}

		// The progress maximum is fixed at 100, so totalNum acts as a percentage: 40 draws the bar
		// at 40%.
		if (hasProgress) {
			builder.setContentText(info).setProgress(100, totalNum, false);
		} else {
			// On completion the progress builder is dropped, and a fresh one carrying the tap
			// intent is stored in downloadFinishedMap so removeAllFinishedDownload can cancel it
			// later; only this branch sets a content intent.
			downloadNotificationMap.remove(num);

			builder = new NotificationCompat.Builder(mContextHolder);
			builder.setContentTitle(text).setSmallIcon(R.drawable.icon_logo)
					.setDefaults(0)
					.setContentText(info).setContentIntent(contentIntent);
			downloadFinishedMap.put(num, builder);
		}

		// Auto-cancel follows the ongoing argument as passed, on both the progress builder and the
		// finished builder.
		builder.setAutoCancel(ongoing);
		mNotificationManager.notify(num, builder.getNotification());
	}

	/**
	 * Cancels the notification and forgets the progress builder, but leaves any entry for the id
	 * in downloadFinishedMap.
	 */
	public static void removeNotifyDownload(String id) {
		NotificationManager mNotificationManager = (NotificationManager) mContextHolder
				.getSystemService(Context.NOTIFICATION_SERVICE);
		if (mNotificationManager == null)
			return;

		int num = id.hashCode();

		cancelMessageByType(num);
		downloadNotificationMap.remove(num);
	}

	/**
	 * Cancels every notification whose id is in downloadFinishedMap and then empties the map; with
	 * an empty map no system service is looked up.
	 */
	public static void removeAllFinishedDownload() {
		if (downloadFinishedMap.size() > 0) {
			NotificationManager mNotificationManager = (NotificationManager) mContextHolder
					.getSystemService(Context.NOTIFICATION_SERVICE);
			if (mNotificationManager == null)
				return;

			Iterator<Integer> iterator = downloadFinishedMap.keySet()
					.iterator();
			while (iterator.hasNext()) {
				cancelMessageByType(iterator.next());
			}
			downloadFinishedMap.clear();
		}
	}

	/**
	 * Any exception from cancel is logged by its message and swallowed, so the loop in
	 * removeAllFinishedDownload carries on to the remaining ids.
	 */
	private static void cancelMessageByType(int num) {
		NotificationManager mNotificationManager = (NotificationManager) mContextHolder
				.getSystemService(Context.NOTIFICATION_SERVICE);
		if (mNotificationManager == null) {
			return;
		}
		try {
			mNotificationManager.cancel(num);
		} catch (Exception ex) {
			Logger.log(TAG, ex.getMessage());
		}
	}

	private static Context mContextHolder = null;
	/**
	 * One builder is shared by all upgrade ids, and it lives only while progress is being shown.
	 */
	private static NotificationCompat.Builder upgradeBuilder;
	/**
	 * Builders for downloads still showing progress, keyed by the hashed id.
	 */
	private static Map<Integer, NotificationCompat.Builder> downloadNotificationMap = new HashMap<Integer, NotificationCompat.Builder>();
	/**
	 * Builders for finished downloads, keyed the same way and kept so they can be cancelled
	 * together.
	 */
	private static Map<Integer, NotificationCompat.Builder> downloadFinishedMap = new HashMap<Integer, NotificationCompat.Builder>();

	public static void notifyUpgrade(String id, String ticker, String title,
			String text, int progress, boolean hasProgress) {
		NotificationManager mNotificationManager = (NotificationManager) mContextHolder
				.getSystemService(Context.NOTIFICATION_SERVICE);
		if (mNotificationManager == null)
			return;

		int num = id.hashCode();

		Intent intent = new Intent();
		intent.setAction(ACTION_TO_DOWNLOAD);
		intent.setClass(mContextHolder, getBlankActivityClass());
		int seq = (int) System.currentTimeMillis();
		PendingIntent contentIntent = PendingIntent.getActivity(mContextHolder,
				seq, intent, PendingIntent.FLAG_UPDATE_CURRENT);

		// While hasProgress is true every call updates the same shared builder; a completion call
		// uses a new builder and clears the shared one, so the next progress run starts fresh.
		if (upgradeBuilder == null)
			upgradeBuilder = new NotificationCompat.Builder(mContextHolder);
		NotificationCompat.Builder builder = upgradeBuilder;
		if (!hasProgress) {
			// 完成后使用新的 Builder，下次进度通知重新创建
			builder = new NotificationCompat.Builder(mContextHolder);
			upgradeBuilder = null;
		}

		// Auto-cancel is on only for the completion notification, so tapping the progress
		// notification does not dismiss it.
		builder.setContentTitle(title).setSmallIcon(R.drawable.icon_logo)
				.setDefaults(0)
				.setContentIntent(contentIntent).setContentText(text)
				.setAutoCancel(!hasProgress);

		if (hasProgress) {
			builder.setProgress(100, progress, false);
		}

		mNotificationManager.notify(num, builder.getNotification());

	}

	private static Class blankActivityClass = null;

	/**
	 * Looks the activity class up by name and caches it; while the lookup fails, it is retried on
	 * each call and null is returned.
	 */
	private static Class getBlankActivityClass() {
		if (blankActivityClass == null) {
			// 如果一次没有取到，再继续取
			try {
				blankActivityClass = Class
						.forName("com.fenrelor.syb.client.home.BlankActivity");
			} catch (ClassNotFoundException e) {
				Logger.logException(TAG, e);
			}
		}

		return blankActivityClass;
	}

}
