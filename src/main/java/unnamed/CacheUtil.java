/*
 * All state is static. put updates memory first and then the file, while get checks memory, then
 * the file, and keeps the text it found. init must run before files are used. Until then fileOf
 * returns null, so put only fills memory and get only sees memory. load, read, readCache,
 * readObject and loadByType all just call get(String, Type).
 */
package unnamed;

import android.content.Context;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Key-value cache kept as JSON, one file per key under &lt;cache dir&gt;/data_cache (file name: MD5
 * of the key), with the JSON text also held in memory. A value is read back with the class or
 * generic type it was put with; a missing or unreadable entry reads as null. Putting null removes
 * the key.
 */
public final class CacheUtil {
    private static final String TAG = "CacheUtil";
    private static final Charset UTF8 = Charset.forName("UTF-8");

    private static final Gson gson = new Gson();
    /**
     * Holds JSON text, not objects, so each get parses a fresh object.
     */
    private static final Map<String, String> memory = new ConcurrentHashMap<>();
    /**
     * Null until init; while it is null, entries live only in memory.
     */
    private static File cacheDir;

    private CacheUtil() {
    }

    public static void init(Context context) {
        File dir = new File(context.getCacheDir(), "data_cache");
        if (!dir.exists() && !dir.mkdirs()) {
            Logger.warn(TAG, "cannot create cache dir %s", dir.getPath());
        }
        // A later init with another context switches directory, and the memory copy is cleared to
        // match.
        cacheDir = dir;
        // the memory copy mirrors the files of the cache dir in use
        memory.clear();
    }

    public static void put(String key, Object value) {
        if (key == null) {
            return;
        }
        File file = fileOf(key);
        if (value == null) {
            memory.remove(key);
            // A null value removes both copies; the delete result is not checked.
            if (file != null && file.exists()) {
                file.delete();
            }
            return;
        }
        String json = gson.toJson(value);
        // Memory is updated before the write, so a failed write still leaves the value readable in
        // this process.
        memory.put(key, json);
        if (file == null) {
            return;
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // The file is overwritten in place, with no temporary file.
            out.write(json.getBytes(UTF8));
        } catch (IOException e) {
            Logger.error(TAG, "write cache %s failed", key, e);
        } finally {
            close(out);
        }
    }

    public static void save(String key, String value) {
        // The string is stored as a JSON string, so it reads back with String.class.
        put(key, value);
    }

    public static <T> T get(String key, Type type) {
        if (key == null) {
            return null;
        }
        String json = memory.get(key);
        // A memory miss falls back to the file; text found there is kept in memory for later gets.
        if (json == null) {
            json = readFile(key);
            if (json == null) {
                return null;
            }
            memory.put(key, json);
        }
        try {
            return gson.fromJson(json, type);
        } catch (RuntimeException e) {
            Logger.error(TAG, "parse cache %s failed", key, e);
            return null;
        }
    }

    public static <T> T get(String key, Class<T> type) {
        return get(key, (Type) type);
    }

    public static <T> T load(String key, Type type) {
        return get(key, type);
    }

    public static <T> T read(String key, Type type) {
        return get(key, type);
    }

    public static <T> T readCache(String key, Type type) {
        return get(key, type);
    }

    public static <T> T readObject(String key, Type type) {
        return get(key, type);
    }

    public static <T> T loadByType(String key, Type type) {
        return get(key, type);
    }

    private static String readFile(String key) {
        File file = fileOf(key);
        if (file == null || !file.isFile()) {
            return null;
        }
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            // The buffer is sized from the file length, and the loop repeats because read may
            // return fewer bytes than asked.
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    // On an early end of stream, only the bytes read so far are decoded.
                    break;
                }
                read += n;
            }
            return new String(data, 0, read, UTF8);
        } catch (IOException e) {
            Logger.error(TAG, "read cache %s failed", key, e);
            return null;
        } finally {
            close(in);
        }
    }

    private static File fileOf(String key) {
        File dir = cacheDir;
        if (dir == null) {
            return null;
        }
        try {
            // The name is the 32 hex digits of the MD5 of the key's UTF-8 bytes; & 0xff makes byte
            // -1 print as ff, not a negative number.
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] hash = digest.digest(key.getBytes(UTF8));
            StringBuilder name = new StringBuilder();
            for (byte b : hash) {
                name.append(String.format("%02x", b & 0xff));
            }
            return new File(dir, name.toString());
        } catch (NoSuchAlgorithmException e) {
            // Without MD5, characters outside the allowed set become underscores, e.g. "a/b" gives
            // "a_b", so distinct keys can share a file.
            return new File(dir, key.replaceAll("[^A-Za-z0-9_.@-]", "_"));
        }
    }

    private static void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
