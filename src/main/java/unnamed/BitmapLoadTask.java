/*
 * Decodes a bitmap from a Uri on a background thread and hands it to a SubsamplingScaleImageView
 * on the UI thread. The view, context and decoder factory are held weakly, so the task does not
 * keep them alive. If any of them has been collected, the background step returns null and nothing
 * is delivered. doInBackground stores the bitmap or the caught failure in fields and returns an
 * Integer. onPostExecute reads that Integer together with those fields to choose between
 * delivering the image and reporting an error.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

import java.lang.ref.WeakReference;

public final class BitmapLoadTask extends AsyncTask {

  private final WeakReference<SubsamplingScaleImageView> viewRef;
  private final WeakReference<Context> contextRef;
  private final WeakReference<DecoderFactory<? extends ImageDecoder>> decoderFactoryRef;
  private final Uri uri;
  private final boolean previewOnly;
  private Bitmap bitmap;
  private Exception exception;

  public BitmapLoadTask(SubsamplingScaleImageView view, Context context, DecoderFactory<? extends ImageDecoder> decoderFactory, Uri source, boolean previewOnly) {
    this.viewRef = new WeakReference<>(view);
    this.contextRef = new WeakReference<>(context);
    this.decoderFactoryRef = new WeakReference<>(decoderFactory);
    this.uri = source;
    this.previewOnly = previewOnly;
  }

  @Override
  protected final Object doInBackground(Object[] params) {
    return this.loadBitmap();
  }

  @Override
  protected final void onPostExecute(Object result) {
    // This is null when loading failed or a weak reference was cleared.
    Integer orientation = (Integer) result;
    SubsamplingScaleImageView subsamplingScaleImageViewTemp = this.viewRef.get();
    if (subsamplingScaleImageViewTemp != null) {
      // Success needs both the decoded bitmap and the Integer. previewOnly picks the two-argument
      // call, which leaves the Integer out.
      if (this.bitmap != null && orientation != null) {
        if (this.previewOnly) {
          SubsamplingScaleImageView.a(subsamplingScaleImageViewTemp, this.bitmap);
        } else {
          SubsamplingScaleImageView.a(subsamplingScaleImageViewTemp, this.bitmap, orientation.intValue());
        }
      } else if (this.exception != null && SubsamplingScaleImageView.r(subsamplingScaleImageViewTemp) != null) {
        if (this.previewOnly) {
          SubsamplingScaleImageView.r(subsamplingScaleImageViewTemp).onPreviewLoadError(this.exception);
        } else {
          SubsamplingScaleImageView.r(subsamplingScaleImageViewTemp).onImageLoadError(this.exception);
        }
      }
    }
  }

  private Integer loadBitmap() {
    try {
      String e = this.uri.toString();
      Context context = this.contextRef.get();
      DecoderFactory decoderFactory = this.decoderFactoryRef.get();
      SubsamplingScaleImageView view = this.viewRef.get();
      if (context != null && decoderFactory != null && view != null) {
        SubsamplingScaleImageView.a(view, "BitmapLoadTask.doInBackground", new Object[0]);
        this.bitmap = ((ImageDecoder) decoderFactory.a()).a(context, this.uri);
        // The Integer comes from a(context, uriString), which is computed only after decoding
        // succeeds, so a decode failure leaves the result null.
        return Integer.valueOf(SubsamplingScaleImageView.a(context, e));
      }
    } catch (Exception e) {
      Log.e(SubsamplingScaleImageView.b(), "Failed to load bitmap", e);
      this.exception = e;
    } catch (OutOfMemoryError e) {
      Log.e(SubsamplingScaleImageView.b(), "Failed to load bitmap - OutOfMemoryError", e);
      this.exception = new RuntimeException(e);
    }

    return null;
  }
}
