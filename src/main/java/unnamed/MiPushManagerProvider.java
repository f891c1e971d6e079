/*
 * Creates one MiPushManager when the class loads and hands out that same instance.
 */
package unnamed;

public final class MiPushManagerProvider {
    private static final MiPushManager instance = new MiPushManager((byte) 0);

    public static MiPushManager getInstance(){
        return instance;
    }

}
