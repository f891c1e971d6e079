/*
 * Marks the coupon preview's link text so it is drawn as an underlined link in the link color. Its
 * own click does nothing; navigation is handled by the preview view's click listener that
 * CouponAdapter sets.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.fenrelor.syb.R;

final class LinkClickSpan extends ClickableSpan {
    final CouponAdapter owner;
    LinkClickSpan(CouponAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View widget) {
        //do nothing
    }

    @Override
    public final void updateDrawState(TextPaint ds) { // override updateDrawState
        ds.setColor(ResourceUtil.getColor(R.color.upLink_blue)); // 设置文本颜色
        ds.setUnderlineText(true); // 下划线
    }
}
