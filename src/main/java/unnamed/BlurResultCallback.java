package unnamed;

import android.graphics.drawable.BitmapDrawable;

/**
 * receives a finished blur instead of the target view
 */
public interface BlurResultCallback {

    void onResult(BitmapDrawable bitmapDrawable);
}
