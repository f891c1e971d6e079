/*
 * Entry points only: with and create do the same thing, each returning a fresh BlurRequest for the
 * context.
 */
package unnamed;

import android.content.Context;

/**
 * starts a blur: BlurBuilder.with(context).radius(8).sampling(2).color(overlay).from(bitmap)
 * .into(imageView)
 */
public final class BlurBuilder {

    public static BlurRequest with(Context context) {
        return new BlurRequest(context);
    }

    public static BlurRequest create(Context context) {
        return new BlurRequest(context);
    }
}
