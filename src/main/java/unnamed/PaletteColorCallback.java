/*
 * Derives the theme from a Palette of the header image and passes it to applyColors. The dark
 * vibrant swatch becomes the background color, falling back to dark muted and then a grey default.
 * The vibrant swatch becomes both the accent and the button color, falling back to light vibrant
 * and then a hint grey. A null palette leaves the screen unthemed.
 */
package unnamed;

import android.graphics.Bitmap;
import android.support.annotation.ColorInt;
import android.support.v7.graphics.Palette;

import com.fenrelor.syb.R;

final class PaletteColorCallback implements Palette.PaletteAsyncListener {

  final ExpandImageCallback expandImageCallback;
  final Bitmap bitmap;

  PaletteColorCallback(ExpandImageCallback expandImageCallback, Bitmap bitmap) {
    this.expandImageCallback = expandImageCallback;
    this.bitmap = bitmap;
  }

  @Override public final void onGenerated(Palette palette) {
    if (palette != null) {

      @ColorInt int color = ResourceUtil.loadColor(R.color.hint_text_gray);
      @ColorInt int defaultColor =
          ResourceUtil.loadColor(R.color.grey_common_bg_color);
      @ColorInt int bgColor = palette.getVibrantColor(palette.getLightVibrantColor(color));
      @ColorInt int textColor = palette.getDarkVibrantColor(palette.getDarkMutedColor(defaultColor));
      expandImageCallback.applyColors(bitmap, textColor, bgColor, bgColor);
    }
  }
}
