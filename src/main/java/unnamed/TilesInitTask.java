/*
 * Prepares a region decoder on a background thread, then sends the decoder along with the width,
 * height and orientation to a SubsamplingScaleImageView on the UI thread. The view, context and
 * factory are held by weak references, so if one has been cleared the task ends quietly with null.
 * The decoder and any caught Exception are kept in fields for onPostExecute to read.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

import java.lang.ref.WeakReference;

public final class TilesInitTask extends AsyncTask<Void, Void, int[]> {

  private final WeakReference<SubsamplingScaleImageView> viewRef;
  private final WeakReference<Context> contextRef;
  private final WeakReference<DecoderFactory<? extends RegionDecoder>> decoderFactoryRef;
  private final Uri uri;
  private RegionDecoder decoder;
  private Exception exception;

  public TilesInitTask(SubsamplingScaleImageView view, Context context, DecoderFactory<? extends RegionDecoder> decoderFactory, Uri source) {
    this.viewRef = new WeakReference<>(view);
    this.contextRef = new WeakReference<>(context);
    this.decoderFactoryRef = new WeakReference<>(decoderFactory);
    this.uri = source;
  }

  @Override
  protected final int[] doInBackground(Void... params) {
    return this.decodeDimensions();
  }

  @Override
  protected final void onPostExecute(int[] xyo) {
    SubsamplingScaleImageView subsamplingScaleImageViewTemp = this.viewRef.get();
    if (subsamplingScaleImageViewTemp != null) {
      // Success needs the decoder and exactly three values, in the order width, height,
      // orientation.
      if (this.decoder != null && xyo != null && xyo.length == 3) {
        SubsamplingScaleImageView.a(subsamplingScaleImageViewTemp, this.decoder, xyo[0], xyo[1], xyo[2]);
      } else if (this.exception != null && SubsamplingScaleImageView.r(subsamplingScaleImageViewTemp) != null) {
        SubsamplingScaleImageView.r(subsamplingScaleImageViewTemp).onImageLoadError(this.exception);
      }
    }
  }

  private int[] decodeDimensions() {
    try {
      String e = this.uri.toString();
      Context context = this.contextRef.get();
      DecoderFactory decoderFactory = this.decoderFactoryRef.get();
      SubsamplingScaleImageView view = this.viewRef.get();
      if (context != null && decoderFactory != null && view != null) {
        SubsamplingScaleImageView.a(view, "TilesInitTask.doInBackground", new Object[0]);
        this.decoder = (RegionDecoder) decoderFactory.a();
        // The size returned by init is used unless q(view) is non-null.
        Point dimensions = this.decoder.init(context, this.uri);
        int sWidth = dimensions.x;
        int sHeight = dimensions.y;
        int exifOrientation = SubsamplingScaleImageView.a(context, e);
        // When q(view) returns a value, its width and height replace the decoded size; for
        // example, a 4000 by 3000 image becomes 800 by 600 for an 800 by 600 q(view).
        if (SubsamplingScaleImageView.q(view) != null) {
          sWidth = SubsamplingScaleImageView.q(view).width();
          sHeight = SubsamplingScaleImageView.q(view).height();
        }

        return new int[]{sWidth, sHeight, exifOrientation};
      }
    } catch (Exception e) {
      Log.e(SubsamplingScaleImageView.b(), "Failed to initialise bitmap decoder", e);
      this.exception = e;
    }

    return null;
  }
}
