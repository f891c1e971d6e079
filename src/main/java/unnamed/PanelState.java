/*
 * Contract for a header panel's show, load, slide, collapse and expand steps.
 */
package unnamed;

public interface PanelState {

  void onShow();

  void onSlide(float panelOffset, boolean direction);

  void onLoadData();

  void onCollapse();

  void onExpand();
}
