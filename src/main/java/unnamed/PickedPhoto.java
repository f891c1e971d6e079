package unnamed;

/**
 * one picked picture: its copy in the picker's folder, the compressed copy (when compression is
 * on) and the cropped copy (when cropping is on)
 */
public final class PickedPhoto {

    final String path;
    String compressPath;
    String cutPath;

    PickedPhoto(String path) {
        this.path = path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public String getCutPath() {
        return cutPath;
    }
}
