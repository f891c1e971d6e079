/*
 * Opens the system content picker for images from an activity or a fragment. When the result
 * Intent arrives, it copies each chosen picture into a folder and can also make compressed and
 * cropped JPEG copies. The options of a pick are held in the static current field between start
 * and obtainResult, so these calls must come in that order. A second pick replaces the first one's
 * options. Every file name the picker makes is added to createdFiles.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v4.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * picks pictures with the system picker (request code 188). The result of the last pick is turned
 * into PickedPhotos by obtainResult: each picture is copied into the chosen folder, and compressed
 * and cropped copies are made when the options ask for them.
 */
public final class PhotoPicker {

    public static final int REQUEST_CODE = 188;
    private static final String TAG = "PhotoPicker";
    /** name prefix of the files the picker writes */
    static final String FILE_PREFIX = "picker_";

    /** options of the last pick, read when its result arrives */
    static PhotoOptions current;
    /** files the picker wrote, removed by ImageLoadHelper.clearCache */
    static final List<File> createdFiles = new ArrayList<>();

    /**
     * Only one of activity and fragment is set, depending on the constructor; start and getContext
     * choose by which one is non-null.
     */
    final Activity activity;
    final Fragment fragment;

    public PhotoPicker(Activity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    private PhotoPicker(Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    public static PhotoPicker create(Fragment fragment) {
        return new PhotoPicker(fragment);
    }

    public static PhotoPicker from(Fragment fragment) {
        return new PhotoPicker(fragment);
    }

    public final PhotoOptions openGallery() {
        return new PhotoOptions(this);
    }

    final Context getContext() {
        // For a fragment, this is its activity, which is null while the fragment has no activity.
        return activity != null ? activity : fragment.getActivity();
    }

    final void start(PhotoOptions options) {
        current = options;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        // The system may still return more pictures than maxSelectNum; obtainResult drops the
        // extra ones.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, options.multiple && options.maxSelectNum > 1);
        if (fragment != null) {
            // Started through the fragment, the result goes to the fragment's onActivityResult
            // rather than the activity's.
            fragment.startActivityForResult(intent, REQUEST_CODE);
        } else {
            activity.startActivityForResult(intent, REQUEST_CODE);
        }
    }

    public static List<PickedPhoto> obtainSelectedPhotos(Intent data) {
        return obtainResult(data);
    }

    /**
     * the pictures of the last pick, at most the chosen number
     */
    public static List<PickedPhoto> obtainResult(Intent data) {
        List<PickedPhoto> photos = new ArrayList<>();
        PhotoOptions options = current;
        if (data == null || options == null) {
            return photos;
        }
        List<Uri> uris = new ArrayList<>();
        // A multiple pick arrives as ClipData and a single pick as getData. When ClipData is
        // present, getData is not read.
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                uris.add(clipData.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        Context context = options.picker.getContext();
        // One timestamp for the whole result keeps its file names apart. At stamp 1000, the second
        // picture becomes picker_1000_1.img, with picker_1000_1_compress.jpg and
        // picker_1000_1_cut.jpg next to it.
        long stamp = System.currentTimeMillis();
        // With maxSelectNum 3 and five pictures returned, only the first three are read; with
        // maxSelectNum 0, one is read.
        for (int i = 0; i < uris.size() && i < Math.max(1, options.maxSelectNum); i++) {
            try {
                PickedPhoto photo = new PickedPhoto(copy(context, uris.get(i), newFile(options, stamp + "_" + i + ".img")));
                if (options.compress) {
                    // Compression and cropping both start from the plain copy, not from each
                    // other's output.
                    photo.compressPath = compress(photo.path, options, stamp + "_" + i);
                }
                if (options.config.enableCrop) {
                    photo.cutPath = crop(photo.path, options, stamp + "_" + i);
                }
                photos.add(photo);
            } catch (IOException e) {
                Logger.e(TAG, "read picked picture %s failed: %s", uris.get(i), e);
            }
        }
        return photos;
    }

    private static File newFile(PhotoOptions options, String name) {
        File dir = new File(options.outputPath != null ? options.outputPath
                : options.picker.getContext().getCacheDir().getPath());
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, FILE_PREFIX + name);
        createdFiles.add(file);
        return file;
    }

    private static String copy(Context context, Uri uri, File file) throws IOException {
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("cannot open " + uri);
        }
        OutputStream out;
        // If the output cannot be opened, the input is closed before the error goes up, because
        // the finally below does not cover this step yet.
        try {
            out = new FileOutputStream(file);
        } catch (IOException e) {
            in.close();
            throw e;
        }
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
            out.close();
        }
        return file.getPath();
    }

    /**
     * a jpeg copy; a picture under the minimum compress size (kB) is used as it is
     */
    private static String compress(String path, PhotoOptions options, String name) throws IOException {
        // The limit is in kB. With 100, a file of 102400 bytes or less is returned unchanged; with
        // the default 0, only an empty file is.
        if (new File(path).length() <= options.config.minimumCompressSize * 1024L) {
            return path;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            // A file that BitmapFactory cannot decode is used as it is, not reported as an error.
            return path;
        }
        return save(bitmap, newFile(options, name + "_compress.jpg"));
    }

    /**
     * a copy cut to the aspect ratio around the center and scaled to the crop size
     */
    private static String crop(String path, PhotoOptions options, String name) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return path;
        }
        PhotoOptions.Config config = options.config;
        // The cut is the largest rectangle of the ratio that fits, centred. For a 1000x800 picture
        // at 1:1, the height first comes out at 1000, which is too tall, so the cut is 800x800
        // starting 100 from the left.
        int ratioX = config.aspect_ratio_x > 0 ? config.aspect_ratio_x : bitmap.getWidth();
        int ratioY = config.aspect_ratio_y > 0 ? config.aspect_ratio_y : bitmap.getHeight();
        int width = bitmap.getWidth();
        int height = width * ratioY / ratioX;
        if (height > bitmap.getHeight()) {
            height = bitmap.getHeight();
            width = height * ratioX / ratioY;
        }
        Bitmap cut = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2, (bitmap.getHeight() - height) / 2, width, height);
        if (config.cropWidth > 0 && config.cropHeight > 0) {
            cut = Bitmap.createScaledBitmap(cut, config.cropWidth, config.cropHeight, true);
        }
        return save(cut, newFile(options, name + "_cut.jpg"));
    }

    private static String save(Bitmap bitmap, File file) throws IOException {
        OutputStream out = new FileOutputStream(file);
        try {
            // Always JPEG at quality 80, whatever the source format; the stream is closed even if
            // compress throws.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } finally {
            out.close();
        }
        return file.getPath();
    }
}
