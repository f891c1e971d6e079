package com.fenrelor.syb.app;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.bitmaps.SimpleBitmapReleaser;
import com.facebook.imagepipeline.platform.ArtDecoder;

import java.io.InputStream;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's part: Robolectric's BitmapFactory decodes into a new bitmap rather than the pooled one Fresco's decoder
 * asks it to reuse, which that decoder refuses. The stream is decoded with Fresco's own options, less the reuse,
 * into a bitmap of its own (as Fresco's fallback for a refused reuse does). Fresco 1.10's decoder asks for no region.
 */
@Implements(value = ArtDecoder.class, isInAndroidSdk = false)
public class ShadowArtDecoder {

    @Implementation
    protected CloseableReference<Bitmap> decodeStaticImageFromStream(InputStream in, BitmapFactory.Options options,
            Rect region) {
        options.inBitmap = null;
        Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
        if (bitmap == null) {
            throw new IllegalArgumentException("not an image");
        }
        return CloseableReference.of(bitmap, SimpleBitmapReleaser.getInstance());
    }
}
