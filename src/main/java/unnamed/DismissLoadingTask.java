/*
 * Runnable that UiUtils.showLoadingDialog posts to close the shared loading dialog.
 */
package unnamed;

final class DismissLoadingTask implements Runnable
{
  @Override
  public final void run()
  {
    UiUtils.dismissLoadingDialog();
  }
}
