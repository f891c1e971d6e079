package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;

/**
 * SQLite file at a directory of its own (dirPath/fileName, e.g. the shared account db on external
 * storage). The schema of subclasses is made of CREATE TABLE IF NOT EXISTS statements:
 * {@link #onCreate} runs for a new file, and {@link #onUpgrade(SQLiteDatabase)} runs on every
 * writable open, so tables added later reach existing files too.
 */
abstract class DatabaseHelper extends SQLiteOpenHelper {
    private static final int VERSION = 1;

    private final String dirPath;

    DatabaseHelper(Context context, String dirPath, String fileName) {
        super(context, new File(dirPath, fileName).getAbsolutePath(), null, VERSION);
        this.dirPath = dirPath;
    }

    public abstract void onUpgrade(SQLiteDatabase db);

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onUpgrade(db);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        if (!db.isReadOnly()) {
            onUpgrade(db);
        }
    }

    public final SQLiteDatabase openWritable() {
        ensureDir();
        return getWritableDatabase();
    }

    public final SQLiteDatabase openReadable() {
        ensureDir();
        return getReadableDatabase();
    }

    private void ensureDir() {
        File dir = new File(dirPath);
        if (!dir.exists() && !dir.mkdirs()) {
            Logger.warn("DatabaseHelper", "cannot create db dir %s", dirPath);
        }
    }
}
