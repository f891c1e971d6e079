/*
 * Stand-in for ShareSDK's share platform (cn.sharesdk.framework), which no registry serves: the
 * platform a share went to, by its name, as the SDK hands it to the share's callback.
 */
package cn.sharesdk.framework;

public class Platform {

    public static final int ACTION_SHARE = 9;

    private final String name;

    public Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
