/*
 * Runnable that showDialogWithTimeout posts to close the loading dialog after dialogTimeout.
 */
package unnamed;

final class DismissTimedTask implements Runnable
{
  @Override
  public final void run()
  {
    UiUtils.dismissLoadingDialog();
  }
}
