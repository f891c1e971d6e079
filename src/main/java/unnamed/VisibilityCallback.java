/*
 * Callbacks that report and track whether a fragment is visible to the user.
 */
package unnamed;

public interface VisibilityCallback {
  void onVisibleToUserChanged(boolean visibleToUser, boolean lifecycleTriggered);

  void callSuperSetUserVisibleHint(boolean isVisibleToUser);

  boolean isWaitingShowToUser();

  void setWaitingShowToUser(boolean waitingShowToUser);
}
