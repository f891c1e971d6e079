/*
 * Callback with a single onReload method that takes and returns nothing.
 */
package unnamed;

public interface ReloadListener2 {

  void onReload();
}
