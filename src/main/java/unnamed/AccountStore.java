/*
 * Saves and loads the signed-in account in a SQLite file whose directory and name come from
 * PathManager. saveAccount checks the context, the AuthInfo and the write-storage permission. It
 * then upserts one row into the account table inside a transaction and stamps it with the current
 * time. loadAccount checks the read-storage permission and reads the row with the newest
 * last_login_time. It rebuilds an AuthInfo only when both the username and the password are
 * non-empty. Both methods log the problem and give up, without throwing, when a check fails.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.v4.content.ContextCompat;

import com.fenrelor.syb.model.AuthInfo;

import java.util.Date;

public final class AccountStore {
	public static void saveAccount(Context context, AuthInfo authinfo) {
		if (context == null) {
			Logger.e("T_SDK", "context null");
			return;
		}
		if (authinfo == null) {
			Logger.e("T_SDK", "tModel null");
			return;
		}
		// checkSelfPermission returns 0 (PERMISSION_GRANTED) when the permission is held, so any
		// other value stops the save before the database is opened.
		if (ContextCompat.checkSelfPermission(context,
				"android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
			Logger.e("T_SDK", "no storage permission");
			return;
		}
		try {
			ScreenAdapter.getPathManager();
			String s = PathManager.getDbPath();
			ScreenAdapter.getPathManager();
			String s1 = PathManager.getDbFileName();
			SQLiteDatabase sqlitedatabase = (new AccountDatabase(context, s, s1)).openWritable();
			// A read-only handle cannot take writes, so the row is skipped and only a debug line
			// is logged.
			if (!sqlitedatabase.isReadOnly()) {
				sqlitedatabase.beginTransactionNonExclusive();
				try {
					ContentValues contentvalues = new ContentValues(8);
					contentvalues.put("user_id", authinfo.getUserID());
					contentvalues.put("tt_account", authinfo.getTTAccount());
					contentvalues.put("username", authinfo.getUserName());
					contentvalues.put("phone", authinfo.getPhone());
					contentvalues.put("pwd", authinfo.pwd);
					contentvalues.put("avatar_url", authinfo.getAvatarURL());
					// The save time is what loadAccount sorts on, so the account saved last is the
					// one loaded next.
					contentvalues.put("last_login_time", Long.valueOf((new Date()).getTime()));
					contentvalues.put("has_pay_password", Boolean.valueOf(authinfo.getHasPayPassword()));
					// replace works as an upsert on the user_id primary key. Saving the same user
					// twice overwrites the old row instead of failing on the duplicate key.
					sqlitedatabase.replace("account", null, contentvalues);
					sqlitedatabase.setTransactionSuccessful();
				} finally {
					// endTransaction commits only when setTransactionSuccessful ran. If any put or
					// replace throws, the row is rolled back.
					sqlitedatabase.endTransaction();
				}
			} else {
				Logger.d("T_SDK", "db read only");
			}
			sqlitedatabase.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 从数据库中读取最近登录的账户
	 */
	public final synchronized AuthInfo loadAccount(Context context) {
		if (context == null) {
			Logger.e("T_SDK", "context null");
			return null;
		}
		if (ContextCompat.checkSelfPermission(context,
				"android.permission.READ_EXTERNAL_STORAGE") != 0) {
			Logger.e("T_SDK", "no read storage permission");
			return null;
		}
		SQLiteDatabase sqlitedatabase = null;
		try {
			ScreenAdapter.getPathManager();
			String s = PathManager.getDbPath();
			ScreenAdapter.getPathManager();
			String s1 = PathManager.getDbFileName();
			sqlitedatabase = (new AccountDatabase(context, s, s1)).openReadable();
			Cursor cursor = null;
			try {
				// Descending last_login_time puts the most recent login first, so only moveToFirst
				// is needed.
				cursor = sqlitedatabase.query("account", new String[]{"username", "pwd"},
						null, null, null, null, "last_login_time DESC");
				if (cursor.moveToFirst()) {
					String s2 = cursor.getString(cursor.getColumnIndex("username"));
					String s3 = cursor.getString(cursor.getColumnIndex("pwd"));
					// A row with an empty username or password is treated as having no saved
					// account, and the method falls through to return null.
					if (!StringUtil.isEmpty(s2) && !StringUtil.isEmpty(s3))
						return new AuthInfo(s2, s3);
				}
			} catch (Exception exception) {
				exception.printStackTrace();
			} finally {
				if (cursor != null)
					cursor.close();
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		} finally {
			if (sqlitedatabase != null)
				sqlitedatabase.close();
		}
		// Also reached when the table is empty, when a permission is missing, or after any caught
		// exception.
		return null;
	}
}
