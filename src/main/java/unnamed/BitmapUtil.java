/*
 * Stateless bitmap helpers behind one shared instance: decode a file or the watermark resource,
 * scale, round the corners and save as PNG. The methods share no state. Each takes a bitmap and
 * returns a new one or a result, so callers chain them. For example, they decode, then scale, then
 * round, then save. roundCorners and saveBitmap turn a null bitmap into null or false instead of
 * failing.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.fenrelor.syb.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * bitmap work for uploaded pictures: decoding, scaling, rounded corners, the watermark and saving
 */
public final class BitmapUtil {

    /**
     * Eager singleton; the class has no fields, so the instance carries no state.
     */
    private static final BitmapUtil instance = new BitmapUtil();

    public static BitmapUtil getInstance() {
        return instance;
    }

    /**
     * the app's watermark image
     */
    public final Bitmap getWatermark(Context context) {
        // Decodes the resource anew on every call, so each caller gets its own bitmap.
        return BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_share_h5g_sdk_icon_watermask);
    }

    public final Bitmap decodeFile(String path) {
        // BitmapFactory returns null when the file is missing or cannot be decoded.
        return BitmapFactory.decodeFile(path);
    }

    public final Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        // Width and height are taken as given, so the aspect ratio is not kept; true turns on
        // filtering for smoother scaling.
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * a copy with rounded corners of the given radii
     */
    public final Bitmap roundCorners(Bitmap bitmap, float radiusX, float radiusY) {
        if (bitmap == null) {
            return null;
        }
        // A new ARGB_8888 bitmap, so the corners outside the rounded rect stay transparent and the
        // source is left untouched.
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The rect has the source's own size, so the shader maps pixels one to one and CLAMP only
        // matters at the edges.
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(output).drawRoundRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), radiusX, radiusY, paint);
        return output;
    }

    /**
     * write the bitmap to path as png
     *
     * @return true when written
     */
    public final boolean saveBitmap(String path, Bitmap bitmap) {
        if (bitmap == null) {
            return false;
        }
        File file = new File(path);
        File dir = file.getParentFile();
        // Missing parent directories are created; the mkdirs result is not checked, so a failure
        // shows up when the stream is opened.
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // PNG is lossless, so the quality of 100 has no effect; the result of compress is
            // returned as is.
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Logger.e("BitmapUtil", "save %s failed: %s", path, e);
            return false;
        } finally {
            // Closed in finally so the file handle is released on both paths; a close error is
            // ignored because the result is already decided.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
