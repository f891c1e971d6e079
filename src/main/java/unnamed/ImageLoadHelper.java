package unnamed;

import android.content.Context;

import com.facebook.drawee.backends.pipeline.Fresco;
import java.io.File;
import java.util.Iterator;

/**
 * housekeeping of picked and loaded images
 */
public final class ImageLoadHelper {

    /**
     * remove the copies the photo picker wrote
     */
    public static void clearCache(Context context) {
        synchronized (PhotoPicker.createdFiles) {
            Iterator<File> it = PhotoPicker.createdFiles.iterator();
            while (it.hasNext()) {
                File file = it.next();
                if (!file.exists() || file.delete()) {
                    it.remove();
                }
            }
        }
    }

    /**
     * the user's images changed on the server under the same urls: drop the loaded copies so they
     * are fetched again
     */
    public static void refresh(Context context) {
        Fresco.getImagePipeline().clearCaches();
    }
}
