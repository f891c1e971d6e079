/*
 * Creates the account and children_account tables through the DatabaseHelper callbacks. onCreate
 * runs the two schemas' CREATE statements in array order. onUpgrade runs every schema's statement
 * again. Both statements use IF NOT EXISTS, so an upgrade adds only the tables that are missing
 * and leaves existing rows untouched.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

final class AccountDatabase extends DatabaseHelper {
	private TableSchema[] tables;

	public AccountDatabase(Context context, String s, String s1) {
		super(context, s, s1);
		// Index 0 must stay the account schema and index 1 the children schema, because onCreate
		// reads those two slots directly instead of looping.
		TableSchema[] atableschema = new TableSchema[2];
		atableschema[0] = new AccountTableSchema();
		atableschema[1] = new ChildrenAccountTableSchema();
		tables = atableschema;
	}

	@Override
	public final void onCreate(SQLiteDatabase sqlitedatabase) {
		sqlitedatabase.execSQL(tables[0].createSql());
		sqlitedatabase.execSQL(tables[1].createSql());
	}

	@Override
	public final void onUpgrade(SQLiteDatabase sqlitedatabase) {
		TableSchema atableschema[] = tables;
		int i = 0;
		// Running the same IF NOT EXISTS statements is all an upgrade does; no existing table is
		// altered.
		for (int j = atableschema.length; i < j; i++) {
			TableSchema tableschema = atableschema[i];
			sqlitedatabase.execSQL(tableschema.createSql());
		}
	}
}
