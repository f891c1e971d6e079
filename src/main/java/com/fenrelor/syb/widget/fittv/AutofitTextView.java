/*
 * Makes a text view shrink its text to fit by handing the sizing work to an AutoSizeHelper built
 * during construction. Every constructor ends in initAutofit, which reads optional XML settings,
 * configures the helper, adds this view to the helper's listeners and only then stores it in
 * autofitHelper. The setTextSize, setLines and setMaxLines overrides first let the superclass
 * apply the value, then pass it to the helper, and skip that step while the field is still null.
 * The other public setters forward straight to the helper and expect construction to have
 * finished.
 */
package com.fenrelor.syb.widget.fittv;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.fenrelor.syb.R;

import java.util.ArrayList;

import unnamed.AutoSizeHelper;

public class AutofitTextView extends AppCompatTextView {
  private AutoSizeHelper autofitHelper;

  public AutofitTextView(Context context) {
    super(context);
    initAutofit(null, 0);
  }

  public AutofitTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initAutofit(attrs, 0);
  }

  public AutofitTextView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initAutofit(attrs, defStyle);
  }

  private void initAutofit(AttributeSet attrs, int defStyle) {
    AutoSizeHelper helper = new AutoSizeHelper(this);

    // Fitting is on by default, and stays on when the view is built without attributes.
    boolean sizeToFit = true;
    if (attrs != null) {
      Context context = getContext();

      // The helper's current values serve as defaults, so attributes left out of the XML keep
      // them.
      int minTextSize = (int) helper.minTextSize;
      float precision = helper.precision;

      TypedArray a =
          context.obtainStyledAttributes(attrs, R.styleable.AutofitTextView, defStyle, 0);

      // Styleable indexes 0 to 2 are read; getDimensionPixelSize already returns pixels, hence the
      // pixel unit passed to the helper below.
      sizeToFit = a.getBoolean(2, sizeToFit);
      minTextSize = a.getDimensionPixelSize(0, minTextSize);
      precision = a.getFloat(1, precision);

      a.recycle();

      helper.setMinTextSize(TypedValue.COMPLEX_UNIT_PX, minTextSize).setPrecision(precision);
    }
    helper.setEnabled(sizeToFit);
    if (helper.listeners == null) {
      helper.listeners = new ArrayList<>();
    }
    helper.listeners.add(this);

    autofitHelper = helper;
  }

  @Override
  public void setTextSize(int unit, float size) {
    super.setTextSize(unit, size);
    if (autofitHelper != null) {
      AutoSizeHelper helper = autofitHelper;
      // While the helper is marked as updating, the change is not stored as the default size, so
      // sizes the helper sets itself don't replace the size the caller asked for.
      if (!helper.isUpdating) {
        Context context = helper.textView.getContext();
        // System resources are used when the context is null; for example 16 sp at a scaled
        // density of 2 becomes 32 px.
        Resources system = Resources.getSystem();
        // convert the requested size to pixels before handing it to the helper
        helper.setDefaultTextSize(TypedValue.applyDimension(unit, size,
            (context != null ? context.getResources() : system).getDisplayMetrics()));
      }
    }
  }

  @Override
  public void setLines(int lines) {
    super.setLines(lines);
    if (autofitHelper != null) {
      autofitHelper.setMaxLines(lines);
    }
  }

  @Override
  public void setMaxLines(int maxlines) {
    super.setMaxLines(maxlines);
    if (autofitHelper != null) {
      autofitHelper.setMaxLines(maxlines);
    }
  }

  public void setSizeToFit() {
    setSizeToFit(true);
  }

  public void setSizeToFit(boolean sizeToFit) {
    autofitHelper.setEnabled(sizeToFit);
  }

  /**
   * This overload treats the size as sp.
   */
  public void setMaxTextSize(float size) {
    autofitHelper.setMaxTextSize(TypedValue.COMPLEX_UNIT_SP, size);
  }

  public void setMaxTextSize(int unit, float size) {
    autofitHelper.setMaxTextSize(unit, size);
  }

  public void setMinTextSize(int minTextSize) {
    autofitHelper.setMinTextSize(TypedValue.COMPLEX_UNIT_SP, minTextSize);
  }

  public void setMinTextSize(int unit, float minTextSize) {
    autofitHelper.setMinTextSize(unit, minTextSize);
  }

  public void setPrecision(float precision) {
    autofitHelper.setPrecision(precision);
  }
}
