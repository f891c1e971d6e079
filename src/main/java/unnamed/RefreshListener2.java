/*
 * Callback that PriceUpdateCallback calls after a price update succeeds.
 */
package unnamed;

public interface RefreshListener2 {
    void onRefresh();
}
