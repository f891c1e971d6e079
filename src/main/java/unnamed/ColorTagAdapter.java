/*
 * Builds one rounded tag view per string for a flow layout, strips enclosing corner brackets and
 * spaces each tag with density-scaled margins. Colors come either from a six-entry palette cycled
 * across successive getView calls or from a fixed text color that overrides the palette.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.fenrelor.syb.R;
import com.fenrelor.syb.widget.flowlayout.FlowLayout;
import com.fenrelor.syb.widget.roundview.RoundTextView;

import java.util.List;

public final class ColorTagAdapter extends TagAdapter {
    /**
     * Opaque ARGB colors, applied to both stroke and text when cycling is on.
     */
    public static final int[] TAG_COLORS = new int[]{0xff40a1ed, 0xfff27258, 0xff5b6ac5, 0xffa257d7, 0xffff5800, 0xffff8d00};
    private Context context;
    private int horizontalMargin;
    private int verticalMargin;
    private boolean useColors = true;
    private int textColor;
    /**
     * Starts at 1 and grows on every getView call, so tags take palette entries 1, 2, 3, 4, 5, 0,
     * 1 and so on; nothing in this class resets it.
     */
    private int colorIndex = 1;

    /**
     * The list constructor turns cycling off, so tags get only the given textColor; with textColor
     * 0, neither color branch runs.
     */
    public ColorTagAdapter(Context context, List<String> datas, @ColorRes int textColor) {
        super(datas);
        this.textColor = textColor;
        this.useColors = false;
        this.context = context;
        this.horizontalMargin = UiUtils.densityScale(context, 10.0F);
        this.verticalMargin = UiUtils.densityScale(context, 4.0F);
    }

    /**
     * textColor stays 0 here, so only the cycled palette colors apply.
     */
    public ColorTagAdapter(Context context,String[] datas) {
        super(datas);
        this.useColors = true;
        this.context = context;
        this.horizontalMargin = UiUtils.densityScale(context, 10.0F);
        this.verticalMargin = UiUtils.densityScale(context, 4.0F);
    }

    public ColorTagAdapter(Context context,String[] datas, @ColorRes int textColor) {
        super(datas);
        this.textColor = textColor;
        this.useColors = true;
        this.context = context;
        this.horizontalMargin = UiUtils.densityScale(context, 10.0F);
        this.verticalMargin = UiUtils.densityScale(context, 4.0F);
    }

    @Override
    public final View getView(FlowLayout parent, Object item) {
        String tag = (String) item;
        View view = View.inflate(parent.getContext(), R.layout.hot_tag, null);
        // matches() requires the whole tag to be wrapped, and replaceAll then drops every bracket:
        // "【a】【b】" becomes "ab", while "x【b】" is left alone.
        if (tag.matches("【.*?】")) {
            tag = tag.replaceAll("【", "").replaceAll("】", "");
        }
        RoundTextView tv = (RoundTextView) view;
        RoundViewDelegate delegate = tv.delegate;
        if (this.useColors) {
            int color = TAG_COLORS[this.colorIndex % TAG_COLORS.length];
            delegate.setStrokeColor(color);
            tv.setTextColor(color);
        }
        // A nonzero textColor is applied after the palette color, so it wins whenever both are
        // set.
        if (this.textColor != 0) {
            delegate.setStrokeColor(this.textColor);
            tv.setTextColor(this.textColor);
        }
        tv.setText(tag);
        // The view was inflated without a parent and so has no layout params; these add the
        // density-scaled 4 top and 10 right spacing.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, this.verticalMargin, this.horizontalMargin, 0);
        tv.setLayoutParams(params);
        this.colorIndex++;
        return view;
    }

}
