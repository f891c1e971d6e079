/*
 * Checks the account table's schema by creating it in an in-memory SQLite database and writing
 * user id 7 twice; INSERT OR REPLACE must leave one row holding the newer login time, 200.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The stored accounts live in this table: a login stores a row per user id and reads it back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AccountTableSchemaTest {

    @Test
    public void accountRowIsKeptPerUserId() {
        // A null path gives an in-memory database that is never written to disk.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL(new AccountTableSchema().createSql());
        db.execSQL("INSERT INTO account (user_id, username, last_login_time) VALUES (?, ?, ?)",
                new Object[]{7, "player", 100});
        // REPLACE only overwrites when user_id is unique in the schema; otherwise a second row
        // would appear and the count would be 2.
        db.execSQL("INSERT OR REPLACE INTO account (user_id, username, last_login_time) VALUES (?, ?, ?)",
                new Object[]{7, "player", 200});
        Cursor cursor = db.rawQuery("SELECT username, last_login_time FROM account WHERE user_id = ?", new String[]{"7"});
        assertEquals(1, cursor.getCount());
        assertTrue(cursor.moveToFirst());
        assertEquals("player", cursor.getString(0));
        assertEquals(200, cursor.getLong(1));
        cursor.close();
    }
}
