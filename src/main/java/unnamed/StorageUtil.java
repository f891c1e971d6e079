package unnamed;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;

/**
 * External media handler.
 * 
 */
public final class StorageUtil {

    /**
     * Test external media can be used,
     * 
     * @return true if external media can be used, otherwise false
     */
    public static boolean isExternalStorageMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * Test space in external media is enough.
     * 
     * @param bytes
     *            needed free space size
     * @return true if has enough space in external media, otherwise false.
     */
    public static boolean hasExternalSpace(long bytes) {
        if (isExternalStorageMounted()) {
            File sdDir = Environment.getExternalStorageDirectory();
            StatFs sf = new StatFs(sdDir.getPath());
            long blkSize = sf.getBlockSize();
            long blocks = sf.getAvailableBlocks();
            long availSpace = blocks * blkSize;
            return (availSpace > bytes);
        }
        return false;
    }

    /**
     * Test space in internal media is enough.
     * 
     * @param bytes
     *            needed free space size
     * @return true if has enough space in internal media, otherwise false.
     */
    public static boolean hasInternalSpace(long bytes) {
        File rootDir = Environment.getDataDirectory();
        StatFs sf = new StatFs(rootDir.getPath());
        long blkSize = sf.getBlockSize();
        long blocks = sf.getAvailableBlocks();
        long availSpace = blocks * blkSize;
        return (availSpace > bytes);
    }
}
