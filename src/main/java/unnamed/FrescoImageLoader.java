/*
 * Implements the app's image loading interface on the Fresco pipeline. The load methods set a
 * placeholder where wanted and hand a converted Uri to a drawee view. fetchBitmap and downloadPic
 * subscribe to pipeline data sources, and uploads go to the trade service on the worker pool.
 * Encoded downloads are written to disk by a data subscriber that closes the pooled buffer it
 * receives. Local paths and remote URLs share one conversion, so callers may pass either.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.memory.PooledByteBuffer;
import com.facebook.common.memory.PooledByteBufferInputStream;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.request.ImageRequest;
import com.fenrelor.syb.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.List;

/**
 * ImageLoader on the Fresco image pipeline
 */
public final class FrescoImageLoader extends ManagerHost implements ImageLoader {

    /**
     * Decoded images in memory are dropped; the disk caches stay.
     */
    @Override
    public void onMemoryLow() {
        Fresco.getImagePipeline().clearMemoryCaches();
    }

    @Override
    public final void loadGameIcon(Context context, String url, SimpleDraweeView view) {
        // The placeholder is set before the URI so it shows until the image arrives.
        view.getHierarchy().setPlaceholderImage(R.mipmap.ic_kong);
        view.setImageURI(toUri(url));
    }

    @Override
    public final void loadGameIcon(Context context, String url, SimpleDraweeView view, BaseControllerListener<Object> listener) {
        view.getHierarchy().setPlaceholderImage(R.mipmap.ic_kong);
        // Passing the view's old controller lets Fresco reuse it instead of building a new one,
        // and the listener receives the load events of this request.
        view.setController(Fresco.newDraweeControllerBuilder()
                .setUri(toUri(url))
                .setOldController(view.getController())
                .setControllerListener(listener)
                .build());
    }

    @Override
    public final void loadIconWithoutPlaceHolder(Context context, String url, SimpleDraweeView view) {
        // No placeholder is set here, so the view keeps any it already has.
        view.setImageURI(toUri(url));
    }

    @Override
    public final void loadAvaterIcon(Context context, String url, SimpleDraweeView view) {
        view.getHierarchy().setPlaceholderImage(R.drawable.avater_default);
        view.setImageURI(toUri(url));
    }

    @Override
    public final void fetchBitmap(String url, BaseBitmapDataSubscriber callback) {
        // Results are delivered on the UI thread through the immediate executor.
        Fresco.getImagePipeline()
                .fetchDecodedImage(ImageRequest.fromUri(url), null)
                .subscribe(callback, UiThreadImmediateExecutorService.getInstance());
    }

    @Override
    public final void downloadPic(Context context, String url, String savePath) {
        // Fetches the encoded bytes rather than a decoded bitmap, so the file holds the original
        // image data. The subscriber runs on the worker pool because it writes to disk.
        Fresco.getImagePipeline()
                .fetchEncodedImage(ImageRequest.fromUri(url), context)
                .subscribe(new FileSaver(tag, url, new File(savePath)), ExecutorManager.getWorkerPool());
    }

    @Override
    public final void openBigImgPager(FragmentActivity activity, String url) {
        // A single-item list at index 0 reuses the multi-picture dialog for one image.
        DialogFactory.createBigImageDialog(Collections.singletonList(url), 0)
                .show(activity.getSupportFragmentManager(), null);
    }

    /**
     * the upload goes through the trade service, which must not run on the main thread
     */
    @Override
    public final void upLoadImageToQN(final Context context, final List<String> paths, final RequestCallback2 callback) {
        ExecutorManager.getWorkerPool().execute(new UploadTask(context, paths, callback));
    }

    private static Uri toUri(String url) {
        return url == null ? null : url.startsWith("/") ? Uri.fromFile(new File(url)) : Uri.parse(url);
    }

    private static final class UploadTask implements Runnable {
        final Context context;
        final List<String> paths;
        final RequestCallback2 callback;

        UploadTask(Context context, List<String> paths, RequestCallback2 callback) {
            this.context = context;
            this.paths = paths;
            this.callback = callback;
        }

        @Override
        public void run() {
            // Runs on a worker thread; the callback is passed on unchanged, so where it is invoked
            // depends on the trade service.
            ManagerRegistry.findManager(TradeService.class).upLoadImageToQN(context, paths, callback);
        }
    }

    /**
     * writes the encoded image to its file
     */
    private static final class FileSaver extends BaseDataSubscriber<CloseableReference<PooledByteBuffer>> {
        final String tag;
        final String url;
        final File file;

        FileSaver(String tag, String url, File file) {
            this.tag = tag;
            this.url = url;
            this.file = file;
        }

        @Override
        protected void onNewResultImpl(DataSource<CloseableReference<PooledByteBuffer>> dataSource) {
            // Intermediate results are ignored; only the final one is written.
            if (!dataSource.isFinished()) {
                return;
            }
            CloseableReference<PooledByteBuffer> ref = dataSource.getResult();
            if (ref == null) {
                return;
            }
            // Missing parent directories are created before the file is opened.
            File dir = file.getParentFile();
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            InputStream in = null;
            OutputStream out = null;
            try {
                in = new PooledByteBufferInputStream(ref.get());
                out = new FileOutputStream(file);
                byte[] buffer = new byte[8192];
                int n;
                // Copies in 8 KiB chunks until read returns -1 at the end of the buffer.
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } catch (IOException e) {
                Logger.e(tag, "save %s to %s failed: %s", url, file, e);
                // Deletes the partial file so a failed copy leaves no truncated image behind.
                file.delete();
            } finally {
                closeQuietly(in);
                closeQuietly(out);
                // The pooled buffer reference from getResult is released here on every path past
                // the null check, because the subscriber owns the reference it obtained.
                CloseableReference.closeSafely(ref);
            }
        }

        @Override
        protected void onFailureImpl(DataSource<CloseableReference<PooledByteBuffer>> dataSource) {
            // Failures are only logged; the caller of downloadPic gets no notice.
            Logger.e(tag, "download %s failed: %s", url, dataSource.getFailureCause());
        }

        private static void closeQuietly(java.io.Closeable closeable) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
