/*
 * Toolbar operations: title, icon resource, visibility, and a retry callback.
 */
package unnamed;

public interface ToolbarActions {
    void setTitle(String title);

    void setIconRes(int resId);

    void setVisible(boolean visible);

    void onRetry();
}
