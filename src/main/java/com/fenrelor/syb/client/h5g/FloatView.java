/*
 * A draggable floating icon snaps to the left or right screen edge and opens a side panel holding
 * minimize, hide and close buttons. Its touch, drag, scroll and animation state lives in private
 * fields. The helper objects created in the field initializers and in initWithOrientation receive
 * this view and read or write that state through the static accessors, each of which takes the
 * instance. The view is placed by the left and top margins of its RelativeLayout params, and
 * delayed work is posted to one main-looper handler that is emptied on detach. savePosition stores
 * the location in portrait order in CacheUtil, and initWithOrientation restores it, swapping it
 * for landscape.
 */
package com.fenrelor.syb.client.h5g;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fenrelor.syb.R;

import unnamed.CacheUtil;
import unnamed.DensityUtil;
import unnamed.FloatViewAnimationListener;
import unnamed.FloatViewGestureListener;
import unnamed.FloatViewHandler;
import unnamed.FloatViewHideTask;
import unnamed.FloatViewIconResetTask;
import unnamed.FloatPositionType;
import unnamed.FloatViewShowTask;
import unnamed.FloatViewSnapTask;
import unnamed.FloatViewTouchListener;
import unnamed.Logger;
import unnamed.StateCallback;

public class FloatView extends FrameLayout implements View.OnClickListener {

  private ImageView iconView;
  private View leftView;
  private View rightView;
  private int screenWidth;
  private int screenHeight;
  private int iconWidth;
  private int iconHeight;
  /**
   * Pixel offset read from the first FloatView styleable attribute; it lets the top margin go that
   * far above zero.
   */
  private final int topOffset;

  /**
   * Touch start, offset, last touch, raw and temp coordinates are read and written here only
   * through the static accessors below.
   */
  private int touchStartX;
  private int touchStartY;
  private int touchOffsetX;
  private int touchOffsetY;
  /**
   * Refers to this view itself, because inflate with a root attaches the layout to that root and
   * returns the root; its layout params therefore come from the parent.
   */
  private View contentView;
  private int leftViewWidth;
  private int leftViewHeight;
  private int orientation;

  // Animation
  private ScaleAnimation leftScaleAnimation;
  private ScaleAnimation rightScaleAnimation;
  private Animation enterAnimation;
  private Animation exitAnimation;

  private boolean isSnapped;
  private boolean isScrolling;
  /** true while a show, hide or scale animation runs; touches are ignored then */
  private boolean isAnimating;

  private OnClickListener clickListener;
  private StateCallback flowClickListener;
  private Context context;
  private static final String viewKey = "FloatView";

  /**
   * Default snap margin is 20; it is only read, through getSnapMargin, and never changed in this
   * class.
   */
  private int snapMargin = 20;

  boolean hasMoved = false;
  private boolean isDragging = false;
  private int dragOffsetX = 0;

  /**
   * Starts at 200 and can be changed through setAnimationDuration.
   */
  private int animationDuration = 200;
  private int lastRawX;
  private int lastRawY;
  private int tempX = 0;
  private int tempY = 0;
  private int lastTouchX = 0;
  private int lastTouchY = 0;

  /**
   * Bound to the main looper so posted tasks can touch views; every delayed runnable below goes
   * through it.
   */
  private Handler handler = new FloatViewHandler(this, Looper.getMainLooper());

  /**
   * Three separate listener objects of one class, one each for the show, hide and scale
   * animations.
   */
  private Animation.AnimationListener showListener = new FloatViewAnimationListener(this);

  private Animation.AnimationListener hideListener = new FloatViewAnimationListener(this);

  Animation.AnimationListener scaleListener = new FloatViewAnimationListener(this);

  /**
   * Posted 3000 ms after a snap to the left edge, and also 3000 ms after setup when no position
   * was saved.
   */
  public Runnable hideLeftRunnable = new FloatViewHideTask(this);

  public Runnable hideRightRunnable = new FloatViewShowTask(this);

  /**
   * Posted 2000 ms after each showIconAndHideLater call.
   */
  public Runnable autoHideRunnable = new FloatViewIconResetTask(this);

  /**
   * These static accessors expose private state to the helper classes; each setter returns the
   * value it stored so it can be used inside an expression.
   */
  public static Handler getHandler(FloatView instance) {
    return instance.handler;
  }

  public static int getTouchStartX(FloatView instance) {
    return instance.touchStartX;
  }

  public static int getTouchOffsetX(FloatView instance) {
    return instance.touchOffsetX;
  }

  public static int getSnapMargin(FloatView instance) {
    return instance.snapMargin;
  }

  public static int getTouchStartY(FloatView instance) {
    return instance.touchStartY;
  }

  public static int getTouchOffsetY(FloatView instance) {
    return instance.touchOffsetY;
  }

  public static OnClickListener getClickListener(FloatView instance) {
    return instance.clickListener;
  }

  /**
   * Pins the view after a drag: a left margin under 25 snaps to 0 and one past screenWidth -
   * iconWidth - 25 snaps to screenWidth - iconWidth, each posting its edge task after 3000 ms; in
   * between it stays where dropped. Example: with screenWidth 1080 and iconWidth 120, a margin
   * over 935 becomes 960.
   */
  public static void clampToScreen(FloatView instance) {
    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) instance.contentView.getLayoutParams();
    if (params.leftMargin < 25) {
      params.leftMargin = 0;
      instance.contentView.setLayoutParams(params);
      instance.handler.postDelayed(instance.hideLeftRunnable, 3000);
    } else if (params.leftMargin > instance.screenWidth - instance.iconWidth - 25) {
      params.leftMargin = instance.screenWidth - instance.iconWidth;
      instance.contentView.setLayoutParams(params);
      instance.handler.postDelayed(instance.hideRightRunnable, 3000);
    }
    // The top margin is clamped to the range from -topOffset to screenHeight - topOffset -
    // iconHeight.
    if (params.topMargin < -instance.topOffset) {
      params.topMargin = -instance.topOffset;
    }
    if (params.topMargin > instance.screenHeight - instance.topOffset - instance.iconHeight) {
      params.topMargin = instance.screenHeight - instance.topOffset - instance.iconHeight;
    }
    // Written again unconditionally so the top clamp takes effect even when no edge snap happened.
    instance.contentView.setLayoutParams(params);
  }

  public static int setLastTouchX(FloatView instance, int value) {
    instance.lastTouchX = value;
    return value;
  }

  public static Context getViewContext(FloatView instance) {
    return instance.context;
  }

  public static Animation setEnterAnimation(FloatView instance, Animation animation) {
    instance.enterAnimation = animation;
    return animation;
  }

  public static void updatePosition(FloatView instance, int x, int y) {
    instance.updateViewPosition(x, y);
  }

  public static boolean setDragging(FloatView instance, boolean value) {
    instance.isDragging = value;
    return value;
  }

  public static int setLastTouchY(FloatView instance, int value) {
    instance.lastTouchY = value;
    return value;
  }

  public static Animation getEnterAnimation(FloatView instance) {
    return instance.enterAnimation;
  }

  public static Animation setExitAnimation(FloatView instance, Animation animation) {
    instance.exitAnimation = animation;
    return animation;
  }

  public static boolean setSnapped(FloatView instance, boolean value) {
    instance.isSnapped = value;
    return value;
  }

  public static int setTouchStartX(FloatView instance, int value) {
    instance.touchStartX = value;
    return value;
  }

  public static ImageView getIconView(FloatView instance) {
    return instance.iconView;
  }

  public static boolean setScrolling(FloatView instance, boolean value) {
    instance.isScrolling = value;
    return value;
  }

  public static int setTouchStartY(FloatView instance, int value) {
    instance.touchStartY = value;
    return value;
  }

  public static Animation.AnimationListener getShowListener(FloatView instance) {
    return instance.showListener;
  }

  public static int setTouchOffsetX(FloatView instance, int value) {
    instance.touchOffsetX = value;
    return value;
  }

  public static Animation getExitAnimation(FloatView instance) {
    return instance.exitAnimation;
  }

  public static int setTouchOffsetY(FloatView instance, int value) {
    instance.touchOffsetY = value;
    return value;
  }

  public static Animation.AnimationListener getHideListener(FloatView instance) {
    return instance.hideListener;
  }

  public static int setTempX(FloatView instance, int value) {
    instance.tempX = value;
    return value;
  }

  public static View getLeftView(FloatView instance) {
    return instance.leftView;
  }

  public static int setTempY(FloatView instance, int value) {
    instance.tempY = value;
    return value;
  }

  public static View getContentView(FloatView instance) {
    return instance.contentView;
  }

  public static int getScreenWidth(FloatView instance) {
    return instance.screenWidth;
  }

  public static int setDragOffsetX(FloatView instance, int value) {
    instance.dragOffsetX = value;
    return value;
  }

  public static int getIconWidth(FloatView instance) {
    return instance.iconWidth;
  }

  public static int setAnimationDuration(FloatView instance, int value) {
    instance.animationDuration = value;
    return value;
  }

  public static int setLastRawX(FloatView instance, int value) {
    instance.lastRawX = value;
    return value;
  }

  public static View getRightView(FloatView instance) {
    return instance.rightView;
  }

  public static int setLastRawY(FloatView instance, int value) {
    instance.lastRawY = value;
    return value;
  }

  public static void showIcon(FloatView instance) {
    instance.showIconAndHideLater();
  }

  public static StateCallback getFlowClickListener(FloatView instance) {
    return instance.flowClickListener;
  }

  public static boolean isScrolling(FloatView instance) {
    return instance.isScrolling;
  }

  public static int getTempX(FloatView instance) {
    return instance.tempX;
  }

  public static int getDragOffsetX(FloatView instance) {
    return instance.dragOffsetX;
  }

  public static int getTempY(FloatView instance) {
    return instance.tempY;
  }

  public static int getAnimationDuration(FloatView instance) {
    return instance.animationDuration;
  }

  public static void clearMessages(FloatView instance) {
    instance.handler.removeCallbacksAndMessages(null);
  }

  public static boolean setAnimating(FloatView instance, boolean value) {
    instance.isAnimating = value;
    return value;
  }

  public static boolean isAnimating(FloatView instance) {
    return instance.isAnimating;
  }

  public static boolean isSnapped(FloatView instance) {
    return instance.isSnapped;
  }

  public static boolean isDragging(FloatView instance) {
    return instance.isDragging;
  }

  public static int getLastTouchX(FloatView instance) {
    return instance.lastTouchX;
  }

  public static int getLastTouchY(FloatView instance) {
    return instance.lastTouchY;
  }

  public static int getLastRawX(FloatView instance) {
    return instance.lastRawX;
  }

  public static int getLastRawY(FloatView instance) {
    return instance.lastRawY;
  }

  /**
   * Opens the side panel next to the icon. Past the screen middle, the left panel scales in from
   * its right middle; otherwise the right panel scales in from its left middle. Each 100 ms
   * animation is built once on first use, reused later and reports to scaleListener.
   */
  public static void animateToEdge(FloatView instance) {
    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) instance.contentView.getLayoutParams();
    if (params.leftMargin > instance.screenWidth / 2) {
      params.leftMargin = instance.screenWidth - instance.leftViewWidth;
      instance.leftView.setVisibility(VISIBLE);
      if (instance.leftScaleAnimation == null) {
        instance.leftScaleAnimation = new ScaleAnimation(0.0f, 1.0f,
            0.0f, 1.0f, instance.leftViewWidth, instance.leftViewHeight / 2);
        instance.leftScaleAnimation.setAnimationListener(instance.scaleListener);
        instance.leftScaleAnimation.setDuration(100);
      }
      instance.leftView.startAnimation(instance.leftScaleAnimation);
    } else {
      instance.rightView.setVisibility(VISIBLE);
      if (instance.rightScaleAnimation == null) {
        instance.rightScaleAnimation = new ScaleAnimation(0.0f, 1.0f,
            0.0f, 1.0f,
            0, instance.leftViewHeight / 2);
        instance.rightScaleAnimation.setAnimationListener(instance.scaleListener);
        instance.rightScaleAnimation.setDuration(100);
      }
      instance.rightView.startAnimation(instance.rightScaleAnimation);
    }
  }

  /**
   * Reads topOffset, inflates the layout into this view, sends all six panel buttons to onClick
   * and then sets the view up for portrait.
   */
  public FloatView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.context = context;
    TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.FloatView);
    // Reads index 0 of the styleable, giving 0 when the attribute is not set.
    topOffset = (int) ta.getDimension(0, 0);
    // The TypedArray must be recycled once its values have been read.
    ta.recycle();
    contentView = LayoutInflater.from(context).inflate(R.layout.view_float, this);
    int[] vids = new int[] {
        R.id.btn_hide_left,
        R.id.btn_min_left,
        R.id.btn_hide_right,
        R.id.btn_min_right,
        R.id.btn_close_right,
        R.id.btn_close_left
    };
    for (int i : vids) {
      findViewById(i).setOnClickListener(this);
    }
    leftView = contentView.findViewById(R.id.left_view);
    iconView = (ImageView) contentView.findViewById(R.id.iv_icon);
    rightView = contentView.findViewById(R.id.right_view);
    // Keeps the icon drawn above the side panels.
    iconView.bringToFront();
    initWithOrientation(context, Configuration.ORIENTATION_PORTRAIT);
  }

  /**
   * Re-measures screen, panel and icon sizes for the given orientation, installs a fresh gesture
   * detector and touch listener on the icon, then places the view. A saved position snaps to the
   * nearer side and is clamped vertically. With none saved, the icon keeps its layout position and
   * the left-edge task runs after 3000 ms.
   */
  public final void initWithOrientation(Context context, int orientation) {
    this.orientation = orientation;
    screenWidth = DensityUtil.getScreenWidth(context);
    screenHeight = context.getResources().getDisplayMetrics().heightPixels;
    // Unspecified measure specs give the natural sizes, so they are known before any layout pass.
    leftView.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
    leftViewWidth = leftView.getMeasuredWidth();
    leftViewHeight = leftView.getMeasuredHeight();
    int w = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
    int h = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
    iconView.measure(w, h);
    iconWidth = iconView.getMeasuredWidth();
    iconHeight = iconView.getMeasuredHeight();
    GestureDetector gestureDetector = new GestureDetector(this.context, new FloatViewGestureListener(this));
    iconView.setOnTouchListener(new FloatViewTouchListener(this, gestureDetector));
    // Reads the cached (x, y) pair, which is null when nothing has been saved yet.
    Pair<Integer, Integer> position = (Pair<Integer, Integer>) CacheUtil.get(viewKey, new FloatPositionType(this).getType());
    // The position is stored as (x, y) of portrait; swap it in landscape
    if (this.orientation == Configuration.ORIENTATION_LANDSCAPE && position != null) {
      position = new Pair<>(position.second, position.first);
    }
    if (position != null) {
      int x, y;
      // Example with screenWidth 1080 and iconWidth 120: a saved x of 600 goes to 960 and 500 goes
      // to 0. A y above screenHeight - iconHeight - topOffset is cut to that value, one below
      // -topOffset becomes -topOffset, and any other negative y becomes 0.
      x = position.first >= screenWidth / 2 ? screenWidth - iconWidth : 0;
      y = position.second > screenHeight - iconHeight - topOffset ?
          screenHeight - iconHeight - topOffset :
          position.second < -topOffset ? -topOffset :
              position.second < 0 ? 0 :
                  position.second;
      RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) contentView.getLayoutParams();
      // The margins are zeroed here because updateViewPosition adds to them rather than replacing
      // them.
      if (params != null) {
        params.leftMargin = 0;
        params.topMargin = 0;
      }
      updateViewPosition(x, y);
    } else {
      showIconAndHideLater();
      handler.postDelayed(hideLeftRunnable, 3000);
    }
  }

  /**
   * Adds x and y to the current margins, caps the left margin at screenWidth - iconWidth and shows
   * the icon. For example, 0 plus 1000 becomes 960 with screenWidth 1080 and iconWidth 120.
   * Without layout params, a FloatViewSnapTask carrying the same x and y is posted to the view's
   * queue instead.
   */
  private void updateViewPosition(final int x, final int y) {
    Logger.debug(viewKey, "updateViewPosition x=%d, y=%d", x, y);
    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) contentView.getLayoutParams();
    if (params == null) {
      // Not laid out yet, retry once the view is attached
      contentView.post(new FloatViewSnapTask(this, x, y));
    } else {
      params.leftMargin += x;
      if (params.leftMargin > screenWidth - iconWidth) {
        params.leftMargin = screenWidth - iconWidth;
      }
      params.topMargin += y;
      contentView.setLayoutParams(params);
      showIconAndHideLater();
    }
  }

  /**
   * Each call posts another auto-hide task after 2000 ms without removing earlier ones, so several
   * can be pending at once.
   */
  private void showIconAndHideLater() {
    iconView.setImageResource(R.drawable.quick_start_icon);
    handler.postDelayed(autoHideRunnable, 2000);
  }

  public FloatView(@NonNull Context context) {
    this(context, null);
  }

  public FloatView(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);

  }

  /**
   * Stored for the helpers, which read it through getClickListener; this class never invokes it
   * itself.
   */
  public void setOnclickListener(OnClickListener listener) {
    this.clickListener = listener;
  }

  public void setFlowViewClickListener(StateCallback flowClickListener) {
    this.flowClickListener = flowClickListener;
  }

  /**
   * Saves the view's location in the window, stored in portrait order, so in landscape the two
   * values are swapped, which initWithOrientation reverses.
   */
  public final void savePosition() {
    int[] location = {0, 0};
    contentView.getLocationInWindow(location);
    if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
      CacheUtil.put(viewKey, new Pair<>(location[1], location[0]));
    } else {
      CacheUtil.put(viewKey, new Pair<>(location[0], location[1]));
    }
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.btn_min_left:
      case R.id.btn_min_right:
        if (flowClickListener != null) {
          flowClickListener.onStart();
          handler.sendEmptyMessage(4);
        }
        break;
      case R.id.btn_close_left:
      case R.id.btn_close_right:
        if (flowClickListener != null) {
          flowClickListener.onRelease();
          handler.sendEmptyMessage(4);
        }
        break;
      case R.id.btn_hide_left:
      case R.id.btn_hide_right:
        if (flowClickListener != null) {
          flowClickListener.onStop();
          handler.sendEmptyMessage(4);
        }
        break;
      default:
        break;
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Drops every pending task and message so none runs after the view leaves the window.
    handler.removeCallbacksAndMessages(null);
  }
}
