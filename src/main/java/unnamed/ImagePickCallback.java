package unnamed;

/**
 * the "add picture" cell of a picture grid was tapped
 */
public interface ImagePickCallback {

    void onPickImages();
}
