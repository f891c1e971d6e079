/*
 * Dialog that replaces its window content with an inflated loading layout holding a rotating icon
 * and a message line.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.fenrelor.syb.R;

/**
 * 显示loading样式
 */
public final class LoadingDialog extends Dialog {
    private TextView messageView;
    private View contentView;
    private View loadingIcon;

    public LoadingDialog(Context context) {
        super(context);

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without a parent; the view is attached to the window only in show().
        this.contentView = inflater.inflate(R.layout.layout_waiting_data_loading, null, false);

        loadingIcon = contentView.findViewById(R.id.img_loading);
        Animation rotate = AnimationUtils.loadAnimation(context, R.anim.rotate_center);
        loadingIcon.startAnimation(rotate);
        messageView = (TextView) contentView.findViewById(R.id.txt_message);
    }

    public final void setMessage(CharSequence message) {
        if (messageView != null) {
            // A null message is appended as the text "null" after the spaces.
            messageView.setText("   " + message);
        }
    }

    @Override
    public final void show() {
        super.show();
        // The decor view exists once super.show() has run. Clearing it drops the default frame,
        // title included, so only contentView remains.
        if (contentView != null) {
            ((ViewGroup)getWindow().getDecorView()).removeAllViews();
            ((ViewGroup)getWindow().getDecorView()).addView(contentView);
        }
    }

    /**
     * Titles are ignored because show() replaces the window's whole content.
     */
    @Override
    @Deprecated
    public final void setTitle(int titleId) {
    }

    @Override
    @Deprecated
    public final void setTitle(CharSequence title) {
    }
}
