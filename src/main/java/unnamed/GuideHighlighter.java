/*
 * Builds a guide overlay on top of an activity's content view from a list of highlighted views.
 * For each view, addHighlight measures its rect relative to the content view through
 * ViewRectHelper, and a HighlightPositioner fills the view's offsets from the space below it.
 * updateHighlights reruns the positioners on the stored rects. show() creates one HightLightView
 * from the items and style fields and attaches it, and GuideClickListener later removes it through
 * the shared highlightView field. Views should be laid out before addHighlight, since the rects
 * come from hit rects and measured sizes.
 */
package unnamed;

import android.app.Activity;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.fenrelor.syb.util.guide.HightLightView;

import java.util.ArrayList;
import java.util.List;

public final class GuideHighlighter
{
  public ActionCallback callback;
  public boolean clickToDismiss = true;

  public boolean blurEnabled = false;
  /**
   * This is 0x99000000: black at alpha 153 of 255.
   */
  private int maskColor = -1728053248;
  public boolean borderEnabled = true;
  /**
   * Initialised from maskColor, which works only because maskColor is declared above it.
   */
  private int borderColor = this.maskColor;
  private int blurWidth = 15;
  private int radius = 6;

  public LineStyle lineStyle = LineStyle.DASH_LINE;
  private float borderWidth = 3.0F;
  /**
   * Passed to the overlay only when borders are on and lineStyle is DASH_LINE.
   */
  private float[] dashIntervals = { 4.0F, 4.0F };
  private Activity activity;
  private ViewRectHelper viewRectHelper;
  private View contentView;
  private List<HighlightItem> highlights;
  HightLightView highlightView;

  public GuideHighlighter(Activity hostActivity)
  {
    this.activity = hostActivity;
    this.viewRectHelper = ViewRectHelper.attach(hostActivity);
    this.highlights = new ArrayList<>();
    this.contentView = hostActivity.findViewById(android.R.id.content);
  }

  public final GuideHighlighter addHighlight(int id, int lineLocation, HighlightPositioner hintPositioner, int targetId)
  {
    // A missing id gives null here, and getViewRect then throws IllegalArgumentException.
    View view = ((ViewGroup)this.contentView).findViewById(id);
    ViewGroup parent = (ViewGroup)this.contentView;
    RectF target = new RectF(ViewRectHelper.getViewRect(parent, view));

    HighlightItem item = new HighlightItem();
    item.id = lineLocation;
    item.rect = target;
    item.targetView = view;

    RectOffsets offsets = new RectOffsets();
    parent.getWidth();
    float right = target.right;
    // The space below is the content height minus the rect's bottom: a height of 1920 and a bottom
    // of 400 give 1520.
    hintPositioner.computePosition(parent.getHeight() - target.bottom, target, offsets);

    item.offsets = offsets;
    item.lineStyle = targetId;
    item.visible = true;
    item.positioner = hintPositioner;

    this.highlights.add(item);

    return this;
  }

  public final void updateHighlights()
  {
    ViewGroup parent = (ViewGroup)this.contentView;

    for (HighlightItem item : this.highlights)
    {
      HighlightPositioner positioner = item.positioner;
      parent.getWidth();
      float right = item.rect.right;
      int parentHeight = parent.getHeight();
      // Rects are not remeasured and only the offsets are recomputed, so a view that has moved
      // keeps its old rect.
      float rectOnScreenBottom = parentHeight - item.rect.bottom;
      RectOffsets offsets = item.offsets;
      RectF rect = item.rect;
      positioner.computePosition(rectOnScreenBottom, rect, offsets);
    }
  }

  public final void show()
  {
    // A second call while an overlay is attached does nothing.
    if (this.highlightView == null) {
      HightLightView highLightView = new HightLightView(this.activity, this, this.maskColor, this.highlights);

      highLightView.setIsBlur(this.blurEnabled);
      if (this.blurEnabled) {
        highLightView.setBlurWidth(this.blurWidth);
      }
      highLightView.setIsNeedBorder(this.borderEnabled);
      if (this.borderEnabled) {
        highLightView.setBorderColor(this.borderColor);
        highLightView.setBorderWidth(this.borderWidth);
        highLightView.setMyType(this.lineStyle);
        if (this.lineStyle == LineStyle.DASH_LINE) {
          highLightView.setIntervals(this.dashIntervals);
        }
      }
      highLightView.setRadius(this.radius);
      highLightView.setMaskColor(this.maskColor);
      // Frame-type content views take the overlay as their last child, so it is drawn above the
      // rest. Other view types get wrapped instead.
      if ((this.contentView.getClass().getSimpleName().equals("ContentFrameLayout")) || (this.contentView.getClass().getSimpleName().equals("FrameLayout")))
      {
        ViewGroup.LayoutParams means = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ((ViewGroup)this.contentView).addView(highLightView, ((ViewGroup)this.contentView).getChildCount(), means);
      } else {
        // The wrapper takes the content view's place and its layout params. The content goes in at
        // index 0 with the overlay above it, which is the order GuideClickListener relies on.
        FrameLayout frameLayout = new FrameLayout(this.activity);
        ViewGroup parent = (ViewGroup)this.contentView.getParent();
        parent.removeView(this.contentView);
        parent.addView(frameLayout, this.contentView.getLayoutParams());

        ViewGroup.LayoutParams means = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        frameLayout.addView(this.contentView, means);
        frameLayout.addView(highLightView);
      }
      // Without this listener, nothing shown here removes the overlay.
      if (this.clickToDismiss) {
        highLightView.setOnClickListener(new GuideClickListener(this));
      }
      this.highlightView = highLightView;
    }
  }
}
