package com.fenrelor.syb.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

import com.fenrelor.syb.R;

import com.ms.square.android.expandabletextview.ExpandableTextView.OnExpandStateChangeListener;
import unnamed.ExpandTextViewAnimation;
import unnamed.ExpandTextViewAnimationListener;
import unnamed.ResourceUtil;
import unnamed.UiUtils;

/**
 * A text view that collapses to maxLines and toggles on click with a height animation. The expand
 * and collapse hint is drawn into padding reserved in onMeasure.
 */
public class ExpandTextView extends AppCompatTextView implements View.OnClickListener {

	/**
	 * The maximum number of lines to show in this view.
	 * The expandable logic is applied if the number of lines exceeds this value.
	 */
	private int maxLines = 8;

	/**
	 * The full height of the text, used as the target height when expanding.
	 */
	private int collapsedHeight;

	/**
	 * The measured height while collapsed, used as the target height when collapsing.
	 */
	private int expandedHeight;

	/**
	 * The current state of this view. True for collapsed mode and false for expanded mode.
	 */
	private boolean collapsed = true;

	/**
	 * The expand-collapse animation duration.
	 */
	private int animDuration;

	/**
	 * True to indicates that the animation is in progress, false otherwise.
	 */
	private boolean animating = false;

	/**
	 * The collapse ratio, 0.7 by default.
	 */
	private float collapseRatio;

	/**
	 * Whether the view can be expanded.
	 */
	private boolean canExpand = true;

	/**
	 * The drawable shown when collapsed.
	 */
	private Drawable expandDrawable;

	/**
	 * The drawable shown when expanded.
	 */
	private Drawable collapseDrawable;

	/**
	 * Whether the hint is hidden.
	 */
	public boolean hideHint = false;

	/**
	 * The width of the expandDrawable.
	 */
	private int hintWidth = 0;

	/**
	 * The gravity of the hint: 1 top (left when below the text), 2 center, otherwise bottom (right when below the text).
	 */
	private int hintGravity = 0;

	/**
	 * Space between the text and the hint.
	 */
	private int hintPadding = 0;

	/**
	 * The style of the hint: 0 displays the hint at the right side of the text, any other value below it.
	 */
	private int hintStyle = 0;

	/**
	 * Whether the padding for the hint has been applied.
	 */
	private boolean paddingChanged = false;
  private int hintColor ;
	private final boolean hintWithText;
	private int bottomTopSpacing;

	public static OnExpandStateChangeListener getExpandStateListener(ExpandTextView view) {
		return view.expandStateListener;
	}

	public static boolean isCollapsed(ExpandTextView view) {
		return view.collapsed;
	}

	public static float getCollapseRatio(ExpandTextView view) {
		return view.collapseRatio;
	}

	public static void setCollapseRatio(ExpandTextView view, float collapseRatio) {
		view.collapseRatio = collapseRatio;
	}

	/**
	 * Clears the animating flag so onMeasure resumes full measuring. It always returns false.
	 */
	public static boolean resetAnimating(ExpandTextView view) {
		view.animating = false;
		return false;
	}

	public static int getAnimDuration(ExpandTextView view) {
		return view.animDuration;
	}

	public ExpandTextView(Context context) {
		this(context, null);
	}

	public ExpandTextView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ExpandTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		// Attributes are read by index within the styleable. The defaults are 8 lines, 300 ms and
		// ratio 0.7.
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ExpandTextView, defStyleAttr, 0);
		maxLines = a.getInt(0, 8);
		animDuration = a.getInt(1, 300);
		collapseRatio = a.getFloat(2, .7f);
		expandDrawable = a.getDrawable(3);
		collapseDrawable = a.getDrawable(4);
		hintGravity = a.getInteger(6, 0);
		hintStyle = a.getInteger(7, 0);
		hintWithText = a.getBoolean(5, false);
		hintPadding = (int) a.getDimension(8, UiUtils.densityScale(context, 2.0f));
		hintColor = a.getColor(9 , ResourceUtil.getColor(R.color.hint_text_gray));
		a.recycle();

		if (null == expandDrawable) {
			expandDrawable = getDrawableCompat(getContext(), R.drawable.expand_text_expand);
		}

		if (null == collapseDrawable) {
			collapseDrawable = getDrawableCompat(getContext(), R.drawable.expand_text_collapse);
		}
		// mutate() keeps the tint from spreading to other users of the same drawable. Only
		// hintStyle 1 is tinted.
		if (hintStyle == 1) {
			collapseDrawable.mutate().setColorFilter(hintColor, PorterDuff.Mode.SRC_IN);
			expandDrawable.mutate().setColorFilter(hintColor, PorterDuff.Mode.SRC_IN);
		}
		setClickable(true);
		setOnClickListener(this);
	}
	/**
	 * The new color tints the drawables only when hintStyle is 1. With hintWithText, the "更多"
	 * label also takes it on its next draw.
	 */
	public void setMoreHintColor(int hintColor) {
		this.hintColor = hintColor;
		if (hintStyle == 1) {
			collapseDrawable.mutate().setColorFilter(hintColor, PorterDuff.Mode.SRC_IN);
			expandDrawable.mutate().setColorFilter(hintColor, PorterDuff.Mode.SRC_IN);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		// While gone or animating, the lines are left as they are so the animation's height is not
		// overridden. Only the extra spacing is added.
		if (getVisibility() == View.GONE || animating) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			CharSequence text = getText();
			if (text == null || TextUtils.isEmpty(text) || bottomTopSpacing == 0){
				return;
			}else{
				setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight() + (bottomTopSpacing * 2));
			}
			return;
		}

		// Reset maxLines to MAX_VALUE to lead super class know real lines this TextView can display.
		getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
		setMaxLines(Integer.MAX_VALUE);
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Measured with unlimited lines, so this is the real line count.
		int lineCount = getLineCount();

		// Allow expand this TextView only if it's lines more than predefined ellipsizeMaxLines attribute
		if (lineCount <= maxLines) {
			canExpand = false;
		} else {
			canExpand = true;

			// The full text height including the compound paddings.
			int lineTop = getLayout().getLineTop(getLineCount());
			// getLineTop(lineCount) is the bottom edge of the last line, so this is the full text
			// height.
			collapsedHeight = lineTop + (getCompoundPaddingTop() + getCompoundPaddingBottom());

			if (collapsed){
				setMaxLines(maxLines);
			}

			hintWidth = expandDrawable.getIntrinsicWidth();
			// The padding is added only once and never removed. It stays reserved even if later
			// text no longer needs expanding.
			if (!paddingChanged) {
				if (hintStyle == 0) {
					setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight() + hintWidth + hintPadding, getPaddingBottom());
				} else if (hintWithText) {
					// With a text label, the reserved space below also holds one text line: icon +
					// padding + (descent - ascent).
					int additionBottomPadding = (int) (expandDrawable.getIntrinsicHeight() + hintPadding + getPaint().getFontMetrics().descent - getPaint().getFontMetrics().ascent);
					setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom() + additionBottomPadding);
				} else {
					setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom() + expandDrawable.getIntrinsicHeight() + hintPadding);
				}
				paddingChanged = true;
			}
			// Measured again because maxLines and the padding may have changed.
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);

			CharSequence text = getText();
			if (text == null || TextUtils.isEmpty(text) || bottomTopSpacing == 0){

			}else{
				// The spacing goes above and below the text: a value of 10 adds 20px to the
				// height.
				setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight() + (bottomTopSpacing * 2));
			}
			// Cached only while collapsed, so the value is the collapsed height whatever the state
			// at the moment.
			if (collapsed) {
				// Cache the collapsed height because it will be used by the collapse animation.
				expandedHeight = getMeasuredHeight();
			}
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		CharSequence text = getText();
		// Shifts the text down by the spacing so it sits between the extra space added in
		// onMeasure.
		if (text == null || TextUtils.isEmpty(text) || bottomTopSpacing == 0){
			super.onDraw(canvas);
		}else {
			canvas.save();
			canvas.translate(0, bottomTopSpacing);
			super.onDraw(canvas);
			canvas.restore();
		}


		// Views with text that fits within maxLines draw no hint.
		if (!canExpand){
			return;
		}
		int topOffset = 0;
		int leftOffset = 0;
		if (hintStyle == 0) {

			// Places the hint inside the right padding reserved in onMeasure, past the text's own
			// padding.
			leftOffset = getWidth() - getTotalPaddingRight() + hintPadding;
			switch (hintGravity) {
				case 1: // top
					topOffset = getTotalPaddingTop();
					break;
				case 2: // center
					topOffset = (getHeight() - expandDrawable.getIntrinsicHeight()) / 2;
					break;
				case 0:  // bottom
				default:
					topOffset = getHeight() - getTotalPaddingBottom() - getLayout().getLineBottom(0);
					break;
			}
		} else {
			//the expand hint is bellow of the origin text instead.
			topOffset = getHeight() - getTotalPaddingBottom() + hintPadding;

			switch (hintGravity) {
				case 1:
					//left
					leftOffset = getTotalPaddingLeft();
					break;
				case 2:
					//center
					if (hintWithText) {
						// Centers the icon and the "更多 " label together as one group.
						leftOffset = (int) ((getWidth() - expandDrawable.getIntrinsicWidth() - getPaint().measureText("更多 ")) / 2.0f);
					} else {
						leftOffset = (getWidth() - expandDrawable.getIntrinsicWidth()) / 2;
					}
					break;
				case 0:
				default:
					//right
					leftOffset = getWidth() - getTotalPaddingRight()  - expandDrawable.getIntrinsicWidth();
					break;
			}
		}
		// Move to the hint position and draw the drawable there
		canvas.translate(leftOffset, topOffset);
		if (!hideHint) {
			if (collapsed) {
				// The label is drawn at the text baseline, then the icon is shifted right past it
				// and centered on the first line's height.
				if (hintWithText && hintStyle == 1) {
					getPaint().setColor(hintColor);
					canvas.drawText("更多", 0, getBaseline(), getPaint());
					canvas.translate(getPaint().measureText("更多 "), (getLayout().getLineBottom(0) - expandDrawable.getMinimumHeight()) / 2);

				}
				expandDrawable.setBounds(0, 0, expandDrawable.getIntrinsicWidth(), expandDrawable.getIntrinsicHeight());
				expandDrawable.draw(canvas);
			} else {
				if (hintWithText && hintStyle == 1) {
					canvas.translate(getPaint().measureText("   "), (getLayout().getLineBottom(0) - expandDrawable.getMinimumHeight()) / 2);
				}
				collapseDrawable.setBounds(0, 0, collapseDrawable.getIntrinsicWidth(), collapseDrawable.getIntrinsicHeight());
				collapseDrawable.draw(canvas);
			}
		}
	}

	@Override
	public void setText(CharSequence text, TextView.BufferType type) {
		// New text is set for this ExpandTextView, so we set it to collapse mode.
		setCollapsed(true);
		super.setText(text, type);
	}

	/**
	 * Nothing is re-laid out here; the value takes effect on the next measure and draw.
	 */
	public void setBottomTopSpacing(int bottomTopSpacing) {
		this.bottomTopSpacing = bottomTopSpacing;
	}

	@Override
	public void onClick(View view) {
		// Clicks do nothing when the text fits. The state flips before the animation starts, so it
		// already names the target state.
		if(!canExpand)
		{
			return;
		}
		// Basic logic: when expand/collapse the state is reversed, while animating is used to determine
		// whether the animation is in progress.

		collapsed = !collapsed;
		animating = true;

		Animation animation;
		if (collapsed) {
			// expandedHeight holds the collapsed measure and collapsedHeight the full height, as
			// noted on the fields.
			animation = new ExpandTextViewAnimation(this, this, getHeight(), expandedHeight);
		} else {
			animation = new ExpandTextViewAnimation(this, this, getHeight(), collapsedHeight);
		}

		// fillAfter keeps the final height once the animation ends.
		animation.setFillAfter(true);
		animation.setAnimationListener(new ExpandTextViewAnimationListener(this));
		clearAnimation();
		startAnimation(animation);
	}

	/**
	 * From Lollipop, the theme-aware overload resolves theme attributes inside the drawable.
	 */
	private static Drawable getDrawableCompat(Context context, int resourceId) {
		Resources resources = context.getResources();
		final boolean isAtLeastLollipop = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;

		Drawable drawable;
		if (isAtLeastLollipop) {
			drawable = resources.getDrawable(resourceId, context.getTheme());
		} else {
			drawable = resources.getDrawable(resourceId);
		}

		return drawable;
	}

	/**
	 * Set the collapsed state for this TextView.
	 *
	 * @param collapsed Indicates the state to set.
	 */
	public void setCollapsed(boolean collapsed) {
		this.collapsed = collapsed;
	}
	private OnExpandStateChangeListener expandStateListener;
	public void setOnExpandStateChangeListener(OnExpandStateChangeListener listener) {
		this.expandStateListener = listener;
	}

	/**
	 * Before Honeycomb views had no setAlpha. A zero-length animation with fillAfter holds the
	 * alpha instead.
	 */
	public static void setViewAlpha(View input, float alpha) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			input.setAlpha(alpha);
		} else {
			AlphaAnimation alphaAnimation = new AlphaAnimation(alpha, alpha);
			alphaAnimation.setDuration(0);
			alphaAnimation.setFillAfter(true);
			input.startAnimation(alphaAnimation);
		}
	}
}
