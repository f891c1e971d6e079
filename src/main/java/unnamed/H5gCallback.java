package unnamed;

/**
 * actions of the floating menu of an h5 game
 */
public interface H5gCallback {

    /** leave the game */
    void onClose();

    /** open the game's gift packages */
    void onOpenPkg();
}
