/*
 * Static helpers that read one key from a properties file or write a whole Properties set to a
 * file; get and save are aliases. No error gets out: a failed read gives null and a failed write
 * gives false, with a log line. Streams are closed in finally blocks.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * java.util.Properties files (the channel file, the play-time record): read one key, or write a
 * whole set into dir/fileName (the directory is created). A missing file or key reads as null.
 */
public final class PropertyStore {
    private static final String TAG = "PropertyStore";

    private PropertyStore() {
    }

    public static String getProperty(String filePath, String key) {
        File file = new File(filePath);
        // A directory or a missing path gives null without a log line.
        if (!file.isFile()) {
            return null;
        }
        Properties properties = new Properties();
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            properties.load(in);
            // A key that is absent also gives null, the same as a failed read.
            return properties.getProperty(key);
        } catch (IOException e) {
            Logger.error(TAG, "read %s failed", filePath, e);
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    public static String get(String filePath, String key) {
        return getProperty(filePath, key);
    }

    public static boolean saveProperties(String dir, String fileName, Properties properties) {
        if (dir == null || fileName == null || properties == null) {
            return false;
        }
        File folder = new File(dir);
        // mkdirs runs only when the folder is missing; if it cannot be created, nothing is
        // written.
        if (!folder.exists() && !folder.mkdirs()) {
            Logger.warn(TAG, "cannot create %s", dir);
            return false;
        }
        OutputStream out = null;
        try {
            // The file is replaced as a whole, so keys that are not in properties are lost.
            out = new FileOutputStream(new File(folder, fileName));
            // A null comment means only the date line that Properties.store always writes goes
            // before the entries.
            properties.store(out, null);
            return true;
        } catch (IOException e) {
            Logger.error(TAG, "write %s/%s failed", dir, fileName, e);
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    public static boolean save(String dir, String fileName, Properties properties) {
        return saveProperties(dir, fileName, properties);
    }
}
