/*
 * Dialog button listener that starts an image fetch for the stored URL. ShareBitmapCallback later
 * reads this listener's activity, orderId and productName fields, so those values must be set when
 * the click happens.
 */
package unnamed;

import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;

final class FetchBitmapClickListener implements DialogInterface.OnClickListener {

  FetchBitmapClickListener(H5gManager manager, String url, FragmentActivity activity, String orderId, String productName) {
    this.manager = manager;
    this.url = url;
    this.activity = activity;
    this.orderId = orderId;
    this.productName = productName;
  }

  final String orderId;
  final String productName;
  final String url;
  final H5gManager manager;
  final FragmentActivity activity;

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    ImageLoader imageLoader = ManagerRegistry.findManager(ImageLoader.class);
    // The callback keeps a reference to this listener rather than copies of its fields.
    ShareBitmapCallback callback = new ShareBitmapCallback(this);
    imageLoader.fetchBitmap(this.url, callback);
  }
}
