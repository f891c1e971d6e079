/*
 * Shrinks a TextView's text size so its text fits the view's content width within a line limit.
 * The constructor takes the view's current size as both the default and the starting maximum. It
 * takes the line limit from the transformation method or getMaxLines(), and sets an 8sp floor.
 * Each setter stores a changed value and resizes at once. setEnabled attaches a text watcher and a
 * layout listener that call autoSize(), which measures with a private TextPaint, binary-searches
 * for the largest size that fits and clamps the result to the floor.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.SingleLineTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * 自动调节TextView的文字大小的类
 */
@SuppressWarnings("WeakerAccess")
public final class AutoSizeHelper {
    public TextView textView;
    public ArrayList<Object> listeners;

    private TextPaint textPaint;
    private float defaultTextSize;
    private float maxTextSize;
    public float minTextSize;
    public float precision;
    private boolean enabled;
    private int maxLines;
    /**
     * Both listeners hold this helper and are attached only while enabled, so text edits and
     * layout changes re-run autoSize().
     */
    private TextWatcher textWatcher = new AutoSizeTextWatcher(this, (byte) 0);
    private View.OnLayoutChangeListener layoutListener = new AutoSizeLayoutListener(this, (byte) 0);
    /**
     * True only while autoSize() is running; it is cleared before the size-change notification.
     */
    public boolean isUpdating;

    public AutoSizeHelper(TextView textView) {
        float density = textView.getContext().getResources().getDisplayMetrics().scaledDensity;
        this.textView = textView;
        textPaint = new TextPaint();
        setDefaultTextSize(textView.getTextSize());
        // autoSize() skips sizing for non-positive limits and for Integer.MAX_VALUE, so without a
        // usable limit the view is never resized.
        int maxLines = -1;
        final TransformationMethod transformationMethod = textView.getTransformationMethod();
        if (transformationMethod != null && transformationMethod instanceof SingleLineTransformationMethod) {
            maxLines = 1;
        } else if (Build.VERSION.SDK_INT >= 16) {
            maxLines = textView.getMaxLines();
        }
        this.maxLines = maxLines;
        // scaledDensity turns 8sp into pixels; e.g. a scaled density of 2.0 gives a 16px floor.
        this.minTextSize = 8 * density;
        // The starting maximum is the view's own size, so by default text never grows beyond the
        // size it was created with.
        this.maxTextSize = defaultTextSize;
        this.precision = 0.5f;
    }

    public AutoSizeHelper setPrecision(float precision) {
        if (this.precision != precision) {
            this.precision = precision;
            autoSize();
        }
        return this;
    }

    /**
     * Converts the value from the given TypedValue unit to pixels, using the system resources when
     * the view has no context. For example, 12 in COMPLEX_UNIT_SP at a scaled density of 2.0
     * stores 24px. It resizes only when the pixel value changed.
     */
    public AutoSizeHelper setMinTextSize(int unit, float minTextSize) {
        final Context context = textView.getContext();
        final Resources r;
        if (context == null) {
            r = Resources.getSystem();
        } else {
            r = context.getResources();
        }
        float size = TypedValue.applyDimension(unit, minTextSize, r.getDisplayMetrics());
        if (size != this.minTextSize) {
            this.minTextSize = size;
            autoSize();
        }
        return this;
    }

    /**
     * Same conversion as setMinTextSize; the result is the size autoSize() tries first and the
     * upper bound of its search.
     */
    public AutoSizeHelper setMaxTextSize(int unit, float maxTextSize) {
        final Context context = textView.getContext();
        final Resources r;
        if (context == null) {
            r = Resources.getSystem();
        } else {
            r = context.getResources();
        }
        float size = TypedValue.applyDimension(unit, maxTextSize, r.getDisplayMetrics());
        if (size != this.maxTextSize) {
            this.maxTextSize = size;
            autoSize();
        }
        return this;
    }

    public AutoSizeHelper setMaxLines(int maxLines) {
        if (this.maxLines != maxLines) {
            this.maxLines = maxLines;
            autoSize();
        }
        return this;
    }

    /**
     * Starts disabled, and a repeated call with the same value does nothing, so the listeners are
     * never added twice. Disabling restores the default size in pixels, undoing any shrink.
     */
    public AutoSizeHelper setEnabled(boolean enabled) {
        if (this.enabled != enabled) {
            this.enabled = enabled;
            if (enabled) {
                textView.addTextChangedListener(textWatcher);
                textView.addOnLayoutChangeListener(layoutListener);
                autoSize();
            } else {
                textView.removeTextChangedListener(textWatcher);
                textView.removeOnLayoutChangeListener(layoutListener);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTextSize);
            }
        }
        return this;
    }

    /**
     * Holds the size restored on disable; changing it does not resize the view.
     */
    public void setDefaultTextSize(float textSize) {
        if (this.defaultTextSize != textSize) {
            this.defaultTextSize = textSize;
        }
    }

    /**
     * Picks one size for the current text and width and applies it. The max size is used when the
     * text already fits, otherwise the searched size, never below minTextSize. The view is only
     * resized when there is a finite positive line limit and a positive content width, so before
     * the first layout (width 0) nothing changes. Listeners are notified only when the view's size
     * differs from the size it had at the start.
     */
    @SuppressWarnings("deprecation")
    void autoSize() {
        float oldTextSize = textView.getTextSize();
        float newTextSize = this.maxTextSize;
        isUpdating = true;
        final TextView textView = this.textView;
        final TextPaint textPaint = this.textPaint;
        final float minTextSize = this.minTextSize;
        final float maxTextSize = this.maxTextSize;
        final int maxLines = this.maxLines;
        final float precision = this.precision;
        if (maxLines > 0 && maxLines != Integer.MAX_VALUE) {
            // Content width excludes horizontal padding; a width of 0 before layout fails the
            // check below.
            final int targetWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
            if (targetWidth > 0) {
                CharSequence text = textView.getText();
                final TransformationMethod method = textView.getTransformationMethod();
                if (method != null) {
                    // Measuring the transformed text keeps the measurement in line with what the
                    // view actually draws.
                    text = method.getTransformation(text, textView);
                }
                final Context context = textView.getContext();
                final Resources r;
                if (context == null) {
                    r = Resources.getSystem();
                } else {
                    r = context.getResources();
                }
                DisplayMetrics displayMetrics = r.getDisplayMetrics();

                // Copying the view's paint keeps typeface and style identical, so only the size
                // differs between measurement and drawing.
                textPaint.set(textView.getPaint());
                textPaint.setTextSize(maxTextSize);
                // Single-line text is checked with a plain width measurement at the max size.
                // Multi-line text, and single-line text that already fits, fall through to a
                // StaticLayout line count. For example, with maxLines 1 and width 300, text
                // measuring 420 at the max size goes to the search.
                if ((maxLines == 1 && textPaint.measureText(text, 0, text.length()) > targetWidth)) {
                    newTextSize = findLargestTextSize(text, textPaint, targetWidth, maxLines, 0.0f, maxTextSize,
                            precision, displayMetrics);
                } else {
                    // A COMPLEX_UNIT_PX conversion leaves the value unchanged, so the layout uses
                    // the max size itself.
                    textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, maxTextSize, displayMetrics));
                    final StaticLayout layout = new StaticLayout(text, textPaint, targetWidth, Layout.Alignment.ALIGN_NORMAL,
                            1.0f, 0.0f, true);
                    if (layout.getLineCount() > maxLines) {
                        newTextSize = findLargestTextSize(text, textPaint, targetWidth, maxLines, 0.0f, maxTextSize,
                                precision, displayMetrics);
                    }
                }
                // The search returns 0 when no size it tried fit, so the floor is applied here.
                newTextSize = newTextSize < minTextSize ? minTextSize : newTextSize;
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, newTextSize);
            }
        }
        isUpdating = false;
        if (this.textView.getTextSize() != oldTextSize) {
            notifyListeners();
        }
    }

    // 二分查找能在maxLines行内放下文字的最大字号
    private static float findLargestTextSize(CharSequence text, TextPaint textPaint, float targetWidth, int maxLines,
                                             float minTextSize, float maxTextSize, float precision, DisplayMetrics displayMetrics) {
        // Keeps lo at 0 or at a size already shown to fit, and returns lo. Each step lays out the
        // text at the midpoint: too many lines lowers hi, fewer lines raises lo, and exactly
        // maxLines compares the widest line with the target width. The loop stops when hi - lo is
        // below precision on a too-many or exact-count step, or at once on an exact width match.
        // Example with lo 0 and hi 40: it tries 20, then 30 if 20 fit, then 25 if 30 did not.
        float lo = minTextSize;
        float hi = maxTextSize;
        while (true) {
            float size = (hi + lo) / 2;
            textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, size, displayMetrics));
            final int lineCount;
            final StaticLayout layout;
            if (maxLines == 1) {
                layout = null;
                lineCount = 1;
            } else {
                layout = new StaticLayout(text, textPaint, (int) targetWidth, Layout.Alignment.ALIGN_NORMAL,
                        1.0f, 0.0f, true);
                lineCount = layout.getLineCount();
            }
            if (lineCount > maxLines) {
                if (hi - lo < precision) {
                    break;
                }
                hi = size;
            } else if (lineCount < maxLines) {
                lo = size;
            } else {
                // With maxLines 1 the line count is fixed at 1, so only the measured width
                // decides; otherwise the widest wrapped line does.
                float maxLineWidth = 0f;
                if (maxLines == 1) {
                    maxLineWidth = textPaint.measureText(text, 0, text.length());
                } else {
                    for (int i = 0; i < lineCount; i++) {
                        if (layout.getLineWidth(i) > maxLineWidth) {
                            maxLineWidth = layout.getLineWidth(i);
                        }
                    }
                }
                if (hi - lo < precision) {
                    break;
                }
                if (maxLineWidth > targetWidth) {
                    hi = size;
                } else if (maxLineWidth < targetWidth) {
                    lo = size;
                } else {
                    lo = size;
                    break;
                }
            }
        }
        return lo;
    }

    private void notifyListeners() {
        if (this.listeners != null) {
            for (Object listener : this.listeners) {
            }
        }
    }

}
