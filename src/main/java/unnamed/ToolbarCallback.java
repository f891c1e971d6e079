/*
 * Callbacks for a toolbar's title, menu gravity, menu visibility and refresh.
 */
package unnamed;

public interface ToolbarCallback {
    void setTitle(String title);

    void setMenuGravity(int gravity);

    void setMenuVisible(boolean visible);

    void onRefresh();
}
