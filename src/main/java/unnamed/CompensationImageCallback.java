/*
 * Receives a bitmap from the image pipeline for the compensation game screen and passes it to the
 * activity's handler as a Message. On success the message carries a mutable RGB_565 copy of the
 * bitmap. On failure the message has no obj, so the handler sees a null obj both for a null bitmap
 * and for a failure.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Message;
import android.support.annotation.Nullable;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.fenrelor.syb.client.myself.compensation.CompensationGameActivity;

public final class CompensationImageCallback extends BaseBitmapDataSubscriber {
    public CompensationImageCallback(CompensationGameActivity mActivity) {
        this.activity = mActivity;
    }

    @Override
    public final void onNewResultImpl(@Nullable Bitmap bitmap) {
        // The copy keeps the pixels usable after this callback returns, since the delivered bitmap
        // belongs to the pipeline's reference.
        Bitmap copiedBitmap = bitmap != null ? bitmap.copy(Bitmap.Config.RGB_565, true) : null;
        Message msg = Message.obtain();
        msg.obj = copiedBitmap;
        this.activity.handler.sendMessage(msg);
    }

    @Override
    public final void onFailureImpl(DataSource<CloseableReference<CloseableImage>> imageRequest) {
        // An empty message still lets the handler move on when loading fails.
        Message msg = Message.obtain();
        this.activity.handler.sendMessage(msg);
    }

    final CompensationGameActivity activity;
}
