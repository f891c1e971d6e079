package unnamed;

import com.facebook.drawee.controller.BaseControllerListener;

/**
 * listens to a drawee controller's image: onFinalImageSet gets the ImageInfo of the loaded image
 */
public class ImageLoadListener extends BaseControllerListener<Object> {
}
