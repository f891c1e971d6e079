/*
 * Page transformer whose in and out transforms both set translationX to width times -position and
 * scale the page by position + 1 around its centre. They differ only in where the page is hidden:
 * below -0.95 going in, above 0.95 going out.
 */
package unnamed;

import android.support.v4.view.ViewCompat;
import android.view.View;

public final class ZoomOutPageTransformer extends PageTransformer {

    @Override
    public final void resetPage(View page) {

    }

    @Override
    public final void transformPageIn(View page, float position) {
        // E.g. at position -0.5 a 1000-pixel-wide page is moved 500 pixels right and drawn at half
        // size.
        ViewCompat.setTranslationX(page, page.getWidth() * -position);
        ViewCompat.setPivotX(page, page.getWidth() * 0.5f);
        ViewCompat.setPivotY(page, page.getHeight() * 0.5f);
        ViewCompat.setScaleX(page, position + 1);
        ViewCompat.setScaleY(page, position + 1);

        // Below -0.95 the page is fully transparent, e.g. -0.96 gives scale 0.04 and alpha 0.
        if (position < -0.95f) {
            ViewCompat.setAlpha(page, 0f);
        } else {
            ViewCompat.setAlpha(page, 1);
        }
    }

    @Override
    public final void transformPageOut(View page, float position) {
        ViewCompat.setTranslationX(page, page.getWidth() * -position);
        ViewCompat.setPivotX(page, page.getWidth() * 0.5f);
        ViewCompat.setPivotY(page, page.getHeight() * 0.5f);
        ViewCompat.setScaleX(page, position + 1);
        ViewCompat.setScaleY(page, position + 1);

        // Above 0.95 the page is hidden; e.g. 0.5 keeps alpha 1 with scale 1.5.
        if (position > 0.95f) {
            ViewCompat.setAlpha(page, 0f);
        } else {
            ViewCompat.setAlpha(page, 1);
        }
    }
}
