package com.fenrelor.syb.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import unnamed.ClearableEditTextFocusListener;
import unnamed.ClearableEditTextWatcher;

/**
 * 带清除按钮的输入框：有焦点且有内容时在右侧显示清除图标，点击图标清空内容。
 *
 * <p>The field keeps its own text watcher and focus listener; the ones set by the user are
 * called from them after the icon is updated.</p>
 */
public class ClearableEditText extends EditText {
    private Drawable clearDrawable;
    private boolean delBtnEnabled = true;
    private TextWatcher userTextWatcher;
    private OnFocusChangeListener userFocusListener;
    private boolean ownListenersSet;

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        clearDrawable = getCompoundDrawables()[2];
        if (clearDrawable == null) {
            clearDrawable = getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        }
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        super.addTextChangedListener(new ClearableEditTextWatcher(this));
        super.setOnFocusChangeListener(new ClearableEditTextFocusListener(this));
        ownListenersSet = true;
        setClearIconVisible(false);
    }

    public static TextWatcher getUserTextWatcher(ClearableEditText editText) {
        return editText.userTextWatcher;
    }

    public static OnFocusChangeListener getUserFocusListener(ClearableEditText editText) {
        return editText.userFocusListener;
    }

    /**
     * Shows the icon when the field has focus and holds text.
     */
    public static void refreshClearIcon(ClearableEditText editText) {
        editText.setClearIconVisible(editText.hasFocus() && editText.getText().length() > 0);
    }

    /**
     * The user's watcher, called after the field's own one; a later call replaces it.
     */
    @Override
    public void addTextChangedListener(TextWatcher watcher) {
        if (ownListenersSet) {
            userTextWatcher = watcher;
        } else {
            super.addTextChangedListener(watcher);
        }
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener listener) {
        userFocusListener = listener;
    }

    /**
     * The icon to show; null shows none.
     */
    public void setClearDrawable(Drawable drawable) {
        clearDrawable = drawable;
        if (clearDrawable != null) {
            clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        }
    }

    /**
     * false hides the icon for good and ignores touches on it.
     */
    public void setDelBtnEnable(boolean enable) {
        delBtnEnabled = enable;
        if (!enable) {
            setClearIconVisible(false);
        }
    }

    public void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        Drawable right = visible && delBtnEnabled ? clearDrawable : null;
        setCompoundDrawables(drawables[0], drawables[1], right, drawables[3]);
    }

    /**
     * A tap released on the icon clears the text.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable right = getCompoundDrawables()[2];
        if (event.getAction() == MotionEvent.ACTION_UP && right != null && delBtnEnabled) {
            int iconLeft = getWidth() - getTotalPaddingRight();
            if (event.getX() >= iconLeft && event.getX() <= getWidth() - getPaddingRight()) {
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
