/*
 * Contract for anything that can scroll its content back to the top on request.
 */
package unnamed;

/**
 * 滚动允许到头部
 */
public interface TopScrollable {
    void scrollToTop();
}
