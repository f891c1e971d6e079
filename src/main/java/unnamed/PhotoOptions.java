/*
 * Collects the settings of one pick through chained calls that each return the same object.
 * Several setters are aliases for one setting. start, startForResult and save all pass the object
 * to PhotoPicker.start, which keeps it until the result is read. Crop ratio, crop size and the
 * compress limit in Config are read when the copies are made.
 */
package unnamed;

/**
 * options of one pick, set in a chain and ended by save(), start() or startForResult(). The
 * system picker has no counterpart for camera, preview, folder, gif, theme, sound or animation
 * options: those calls are accepted and change nothing.
 */
public final class PhotoOptions {

    /**
     * crop and compress settings
     */
    public static final class Config {
        public boolean enableCrop;
        /**
         * Width part of the crop ratio. At 0 or below, the picture's own width is used, so with
         * both parts unset the cut keeps the whole picture.
         */
        public int aspect_ratio_x;
        public int aspect_ratio_y;
        public boolean freeStyleCropEnabled;
        public boolean circleDimmedLayer;
        public boolean showCropFrame;
        public boolean showCropGrid;
        /** pictures up to this size in kB are not compressed */
        public int minimumCompressSize;
        public boolean synOrAsy;
        /**
         * Pixel size the cut is scaled to. It applies only when cropWidth and cropHeight are both
         * above 0; otherwise the cut keeps the size the ratio gave it.
         */
        public int cropWidth;
        public int cropHeight;
        public boolean rotateEnabled;
        public boolean scaleEnabled;
    }

    public final Config config = new Config();
    final PhotoPicker picker;
    /**
     * At most this many pictures are read from a result, and a value under 1 still reads one. The
     * system picker offers multiple choice only when this is above 1 and multiple is set.
     */
    int maxSelectNum = 9;
    /**
     * Starts true, so a pick is multiple unless selectionMode or setMode is given a mode other
     * than 2.
     */
    boolean multiple = true;
    boolean compress;
    /**
     * Null puts the copies into the context's cache directory.
     */
    String outputPath;

    PhotoOptions(PhotoPicker picker) {
        this.picker = picker;
    }

    public PhotoOptions maxSelectNum(int count) {
        this.maxSelectNum = count;
        return this;
    }

    public PhotoOptions maxPicCount(int count) {
        return maxSelectNum(count);
    }

    /**
     * 1 single, 2 multiple
     */
    public PhotoOptions selectionMode(int mode) {
        // Any mode but 2, such as 1 or 0, turns multiple choice off.
        this.multiple = mode == 2;
        return this;
    }

    public PhotoOptions setMode(int mode) {
        return selectionMode(mode);
    }

    public PhotoOptions multiplePickerEnable() {
        this.multiple = true;
        return this;
    }

    public PhotoOptions enableCompress() {
        this.compress = true;
        return this;
    }

    /**
     * The grade is ignored; compression is only on or off, and the size limit comes from
     * config.minimumCompressSize.
     */
    public PhotoOptions compressEnable(int grade) {
        return enableCompress();
    }

    public PhotoOptions compressGrade() {
        return enableCompress();
    }

    public PhotoOptions selectCompressed() {
        return enableCompress();
    }

    public PhotoOptions setCropEnabled(boolean enabled) {
        config.enableCrop = enabled;
        return this;
    }

    public PhotoOptions editorEnable(boolean enabled) {
        return setCropEnabled(enabled);
    }

    /**
     * folder for the picked copies
     */
    public PhotoOptions setOutputPath(String path) {
        this.outputPath = path;
        return this;
    }

    public PhotoOptions setPath(String path) {
        return setOutputPath(path);
    }

    public PhotoOptions filePath(String path) {
        return setOutputPath(path);
    }

    /**
     * All three ending calls do the same thing. They make these options the current ones and open
     * the picker, so the caller must read the result with PhotoPicker.obtainResult once request
     * code 188 comes back.
     */
    public void startForResult() {
        picker.start(this);
    }

    public void start() {
        picker.start(this);
    }

    public void save() {
        picker.start(this);
    }

    public PhotoOptions cameraEnable() {
        return this;
    }

    public PhotoOptions showCamera() {
        return this;
    }

    public PhotoOptions captureImageEnable() {
        return this;
    }

    public PhotoOptions folderEnable() {
        return this;
    }

    public PhotoOptions previewEnable() {
        return this;
    }

    public PhotoOptions enablePreview() {
        return this;
    }

    public PhotoOptions previewSelect() {
        return this;
    }

    public PhotoOptions previewOriginal() {
        return this;
    }

    public PhotoOptions showOriginalButton() {
        return this;
    }

    public PhotoOptions checkOriginal() {
        return this;
    }

    public PhotoOptions enableOptions() {
        return this;
    }

    public PhotoOptions matrixEnable() {
        return this;
    }

    public PhotoOptions sdErrorEnable() {
        return this;
    }

    public PhotoOptions permissionsEnable() {
        return this;
    }

    public PhotoOptions autoReturn(boolean enabled) {
        return this;
    }

    public PhotoOptions useDefaultTheme() {
        return this;
    }

    public PhotoOptions hideGif() {
        return this;
    }

    public PhotoOptions zoomAnimation() {
        return this;
    }

    public PhotoOptions openClickSound() {
        return this;
    }
}
