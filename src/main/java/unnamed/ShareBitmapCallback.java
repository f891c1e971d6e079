/*
 * Receives the fetched bitmap for FetchBitmapClickListener, draws the share watermark over it, and
 * adds a shortcut using the listener's activity, that activity's intent, the order id and the
 * product name.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.fenrelor.syb.R;

final class ShareBitmapCallback extends BaseBitmapDataSubscriber
{
  ShareBitmapCallback(FetchBitmapClickListener clickListener)
  {
    this.clickListener = clickListener;
  }

  final FetchBitmapClickListener clickListener;

  // draws the watermark over the fetched bitmap, then hands the result to the shortcut helper
  @Override
  protected final void onNewResultImpl(@Nullable Bitmap backgroundBitmap) {
    Bitmap src = BitmapFactory.decodeResource(clickListener.activity.getResources(),R.drawable.ic_share_h5g_sdk_icon_watermask);
    FragmentActivity activity = clickListener.activity;
    Intent intent = clickListener.activity.getIntent();
    String lmao = clickListener.orderId;
    String productName = clickListener.productName;
    Bitmap resultBitmap = null;
    // If either bitmap is missing or recycled, resultBitmap stays null and the shortcut is still
    // added with a null bitmap.
    if (backgroundBitmap != null && !backgroundBitmap.isRecycled() && src != null && !src.isRecycled()) {
      Bitmap.Config config = Bitmap.Config.ARGB_8888;
      // Canvas needs a mutable bitmap, and the subscriber's bitmap is only valid during this call,
      // so drawing happens on a mutable ARGB_8888 copy.
      resultBitmap = backgroundBitmap.copy(config, true);
      Canvas canvas = new Canvas(resultBitmap);
      // The whole watermark is scaled to cover the whole copy, so a 64x64 watermark on a 512x512
      // image is stretched eight times each way.
      Rect destRect = new Rect(0, 0, backgroundBitmap.getWidth(), backgroundBitmap.getHeight());
      Rect srcRect = new Rect(0, 0, src.getWidth(), src.getHeight());
      canvas.drawBitmap(src, srcRect, destRect, null);
    }
    ShortcutHelper.addShortcut(activity, intent, lmao, productName, resultBitmap);
  }

  @Override
  protected final void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
    // Failure only shows a toast; no shortcut is created.
    UiUtils.showToast("失败");
  }
}
