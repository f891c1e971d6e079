package unnamed;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;

import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import java.util.List;

/**
 * image loading service: network images into drawee views, decoded bitmaps, image files, the big
 * image viewer and image upload
 */
public interface ImageLoader extends BaseService {

    /**
     * load into the view, the default game icon shows until the image arrives
     */
    void loadGameIcon(Context context, String url, SimpleDraweeView view);

    /**
     * loadGameIcon, the listener learns when (and with which size) the image is set
     */
    void loadGameIcon(Context context, String url, SimpleDraweeView view, BaseControllerListener<Object> listener);

    /**
     * load into the view with nothing shown until the image arrives
     */
    void loadIconWithoutPlaceHolder(Context context, String url, SimpleDraweeView view);

    /**
     * load a user avatar, the default avatar shows until the image arrives
     */
    void loadAvaterIcon(Context context, String url, SimpleDraweeView view);

    /**
     * fetch the decoded bitmap, the callback runs on the main thread
     */
    void fetchBitmap(String url, BaseBitmapDataSubscriber callback);

    /**
     * download the image file to savePath
     */
    void downloadPic(Context context, String url, String savePath);

    /**
     * show the image full screen
     */
    void openBigImgPager(FragmentActivity activity, String url);

    /**
     * upload local images to the image host, the callback gets the list of their urls
     */
    void upLoadImageToQN(Context context, List<String> paths, RequestCallback2 callback);
}
