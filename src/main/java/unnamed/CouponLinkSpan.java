/*
 * Draws a span of coupon text as an underlined link in color c6. Tapping it does nothing.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.fenrelor.syb.R;

final class CouponLinkSpan extends ClickableSpan {
    final CouponAdapter owner;

    CouponLinkSpan(CouponAdapter owner) {
        this.owner = owner;
    }
    @Override
    public final void onClick(View view) {
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        // Sets the link's color and underline in place of the default link style.
        ds.setColor(ResourceUtil.getColor(R.color.c6));
        ds.setUnderlineText(true);
    }
}
