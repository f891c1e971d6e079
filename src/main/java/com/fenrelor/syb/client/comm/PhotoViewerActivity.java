/*
 * Lets a photo viewer draw under a see-through status bar and turn that bar on or off, keeping its
 * top bar clear of it. The window is made translucent before creation. hideStatusBar and
 * showStatusBar then flip the fullscreen flag, record the result in statusBarVisible and move
 * topBar's top margin to match.
 */
package com.fenrelor.syb.client.comm;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.fenrelor.syb.app.BaseActivity;

public class PhotoViewerActivity extends BaseActivity {
  /**
   * False until either toggle runs, then false after hideStatusBar and true after showStatusBar.
   */
  private boolean statusBarVisible;
  /**
   * The viewer's top bar (in a FrameLayout); its top margin follows the status bar.
   */
  protected View topBar;
  @Override protected void beforeOnCreate(Bundle savedInstanceState) {
    translucentStatus();
  }

  /**
   * From Lollipop up, content is laid out under a transparent status bar; on KitKat the
   * translucent-status flag is used; below KitKat nothing changes. Both branches that act also tag
   * the decor view with -112.
   */
  private void translucentStatus() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      getWindow().getDecorView().setSystemUiVisibility(
          View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
      getWindow().setStatusBarColor(Color.TRANSPARENT);
      getWindow().getDecorView().setTag(-112);
      getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
      getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      WindowManager.LayoutParams attr = getWindow().getAttributes();
      attr.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
      getWindow().getDecorView().setTag(-112);
    }
  }

  public void hideStatusBar() {
    WindowManager.LayoutParams winparam = getWindow().getAttributes();
    winparam.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
    getWindow().setAttributes(winparam);
    statusBarVisible = false;
    // topBar must be assigned and sit in a FrameLayout before either toggle is called, or this
    // fails on null or on the cast.
    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) topBar.getLayoutParams();
    // Margins are in pixels: 0 while the bar is hidden and 12 once it is shown again.
    params.topMargin = 0;
    topBar.setLayoutParams(params);
  }

  public void showStatusBar() {
    WindowManager.LayoutParams winparam = getWindow().getAttributes();
    winparam.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
    getWindow().setAttributes(winparam);
    statusBarVisible = true;
    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) topBar.getLayoutParams();
    params.topMargin = 12;
    topBar.setLayoutParams(params);
  }

}
