/*
 * Chained setters change and return the same request. into then blurs either on the calling thread
 * or on the worker pool, and the async path posts the result back to the main looper. blur scales
 * the source down and copies it to a mutable bitmap. It then runs three pairs of boxBlur passes
 * between two int arrays and tints the result. deliver hands the result to the listener if there
 * is one, otherwise to the target view. A source must be set through from or capture before into,
 * or into does nothing.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

/**
 * one blur: the source (a bitmap or a view's drawing) is scaled down by the sampling factor,
 * box-blurred with the radius (three passes, close to a gaussian), tinted with the overlay
 * color and shown in the target view, or handed to the listener when there is one.
 */
public final class BlurRequest {

    private final Context context;
    /**
     * In source pixels; blur divides it by the sampling factor.
     */
    private int radius = 25;
    /**
     * 1 keeps the full size; blur treats values below 1 as 1.
     */
    private int sampling = 1;
    /**
     * 0 means no tint is drawn.
     */
    private int color = 0;
    private Bitmap source;
    /** blur on a worker thread, the result arrives on the main thread */
    public boolean async;
    /** receives the result instead of the target view */
    public BlurResultCallback listener;

    BlurRequest(Context context) {
        this.context = context;
    }

    public BlurRequest radius(int radius) {
        this.radius = radius;
        return this;
    }

    public BlurRequest sampling(int sampling) {
        this.sampling = sampling;
        return this;
    }

    public BlurRequest scale(int sampling) {
        return sampling(sampling);
    }

    public BlurRequest color(int color) {
        this.color = color;
        return this;
    }

    public BlurRequest overlay(int color) {
        return color(color);
    }

    public BlurRequest async() {
        this.async = true;
        return this;
    }

    public BlurRequest from(Bitmap bitmap) {
        this.source = bitmap;
        return this;
    }

    public BlurRequest fromBitmap(Bitmap bitmap) {
        return from(bitmap);
    }

    /**
     * blur what the view shows now
     */
    public BlurRequest capture(View view) {
        // A view with no size yet keeps the earlier source, which may be null, so into can end up
        // doing nothing.
        if (view.getWidth() > 0 && view.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            this.source = bitmap;
        }
        return this;
    }

    public BlurRequest fromView(View view) {
        return capture(view);
    }

    public void into(final ImageView target) {
        // Without a source neither the listener nor the target is called.
        if (source == null) {
            return;
        }
        if (!async) {
            deliver(target, blur(source));
            return;
        }
        // The worker keeps the bitmap set at the time of this call, even if from is called again
        // later.
        final Bitmap input = source;
        // Posting to the main looper makes deliver run on the UI thread, where the ImageView is
        // touched.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        ExecutorManager.getWorkerPool().execute(new Runnable() {
            @Override
            public void run() {
                final BitmapDrawable result = blur(input);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        deliver(target, result);
                    }
                });
            }
        });
    }

    private void deliver(ImageView target, BitmapDrawable result) {
        // With a listener set the target is never used, so it may then be null.
        if (listener != null) {
            listener.onResult(result);
        } else {
            target.setImageDrawable(result);
        }
    }

    private BitmapDrawable blur(Bitmap input) {
        // Example: a 400x300 input with sampling 2 and radius 25 gives 200x150 and r = 12, a
        // window of 25 pixels.
        int factor = Math.max(1, sampling);
        int width = Math.max(1, input.getWidth() / factor);
        int height = Math.max(1, input.getHeight() / factor);
        // copy yields a mutable ARGB_8888 bitmap, which setPixels needs; the scaled bitmap may be
        // immutable.
        Bitmap bitmap = Bitmap.createScaledBitmap(input, width, height, true).copy(Bitmap.Config.ARGB_8888, true);
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int r = Math.max(1, radius / factor);
        int[] buffer = new int[pixels.length];
        // Each pass goes horizontal into buffer, then vertical back into pixels, so the final
        // result is in pixels.
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pixels, buffer, width, height, r, true);
            boxBlur(buffer, pixels, width, height, r, false);
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        if (color != 0) {
            // SRC_ATOP paints the color only where the blur has pixels, keeping its alpha.
            new Canvas(bitmap).drawColor(color, PorterDuff.Mode.SRC_ATOP);
        }
        return new BitmapDrawable(context.getResources(), bitmap);
    }

    /**
     * one pass of a moving-average blur along rows (horizontal) or columns, per color channel
     */
    private static void boxBlur(int[] in, int[] out, int width, int height, int r, boolean horizontal) {
        // A row is walked with step 1 and a column with step width; start is the first index of
        // that row or column.
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        int step = horizontal ? 1 : width;
        int window = 2 * r + 1;
        for (int line = 0; line < lines; line++) {
            int start = horizontal ? line * width : line;
            int a = 0, red = 0, green = 0, blue = 0;
            // Primes the window for position 0 from indices -r..r clamped, so edge pixels repeat
            // the border pixel.
            for (int i = -r; i <= r; i++) {
                int p = in[start + clamp(i, length) * step];
                // Alpha is the top byte, so >>> avoids sign extension; each sum stays within 255
                // times the window.
                a += p >>> 24;
                red += (p >> 16) & 0xff;
                green += (p >> 8) & 0xff;
                blue += p & 0xff;
            }
            for (int i = 0; i < length; i++) {
                // The average is written before the window slides, adding i+r+1 and dropping i-r;
                // with r=1, position 0 averages indices 0,0,1, then index 2 is added and index 0
                // is dropped.
                out[start + i * step] = ((a / window) << 24) | ((red / window) << 16) | ((green / window) << 8) | (blue / window);
                int add = in[start + clamp(i + r + 1, length) * step];
                int remove = in[start + clamp(i - r, length) * step];
                a += (add >>> 24) - (remove >>> 24);
                red += ((add >> 16) & 0xff) - ((remove >> 16) & 0xff);
                green += ((add >> 8) & 0xff) - ((remove >> 8) & 0xff);
                blue += (add & 0xff) - (remove & 0xff);
            }
        }
    }

    private static int clamp(int index, int length) {
        // Indices past either end map to the first or last pixel.
        return index < 0 ? 0 : (index >= length ? length - 1 : index);
    }
}
