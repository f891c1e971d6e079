package unnamed;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.fenrelor.syb.R;
import com.fenrelor.syb.client.myself.InvitationActivity;

public final class InvitationTextViewFactory implements ViewSwitcher.ViewFactory {
    final InvitationActivity activity;

    public InvitationTextViewFactory(InvitationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final View makeView() {
        TextView textView = new TextView(this.activity);
        textView.setMaxLines(1);
        textView.setTextSize(13.0f);
        textView.setTextColor(this.activity.getResources().getColor(R.color.color_3d8c19));
        Drawable leftDrawable = this.activity.getResources().getDrawable(R.drawable.invitation_trumpet);
        // setCompoundDrawables draws the drawable with the bounds it already has, so they are set
        // to its intrinsic size first; an unbounded drawable would be drawn at zero size.
        leftDrawable.setBounds(0, 0, leftDrawable.getIntrinsicWidth(), leftDrawable.getIntrinsicHeight());
        textView.setCompoundDrawables(leftDrawable, null, null, null);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        // An 8 dp gap, converted to pixels for the screen density, separates the icon from the
        // text.
        textView.setCompoundDrawablePadding(DensityUtil.dp2px(this.activity, 8.0f));
        // Wrap-content width with match-parent height lets the vertical centering below act across
        // the full height of the switcher's frame.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.gravity = 16;
        textView.setLayoutParams(params);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        return textView;
    }
}
