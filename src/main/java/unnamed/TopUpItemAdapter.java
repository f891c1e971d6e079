/*
 * Binds one row of the top-up price table: position 0 draws the column titles in a style-dependent
 * colour, and each later row shows a tier's level, original price, discount and discounted price.
 */
package unnamed;

import android.util.TypedValue;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.GameTopUpInfo;

import java.util.List;

final class TopUpItemAdapter extends ViewHolderBinder {
    final GameInfoCardAdapter gameInfoCardAdapter;

    TopUpItemAdapter(GameInfoCardAdapter gameInfoCardAdapter, int resource, List list) {
        super(resource, list);
        this.gameInfoCardAdapter = gameInfoCardAdapter;
    }

    @Override
    public final void convert(int position, Object o, CommonViewHolder commonViewHolder) {
        GameTopUpInfo gameTopUpInfo = (GameTopUpInfo) o;
        TextView vipTv = commonViewHolder.getView(R.id.vip_level_tv);
        TextView originalTv = commonViewHolder.getView(R.id.original_money_tv);
        TextView disCountTv = commonViewHolder.getView(R.id.discount_tv);
        TextView discountedTv = commonViewHolder.getView(R.id.discounted_money_tv);
        // The item at position 0 is the blank header GameTopUpInfo and is never read; only fixed
        // titles are drawn.
        if (position == 0) {
            vipTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtil.getDimension(R.dimen.content_text_regular_size));
            // The header colour is chosen once and applied to all four columns.
            int color = (gameInfoCardAdapter.style == 1) ? ResourceUtil.getColor(R.color.color_666) : ResourceUtil.getColor(R.color.color_a);
            vipTv.setTextColor(color);
            vipTv.setText("VIP等级");

            originalTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtil.getDimension(R.dimen.content_text_regular_size));
            originalTv.setTextColor(color);
            originalTv.setText("原价");

            disCountTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtil.getDimension(R.dimen.content_text_regular_size));
            disCountTv.setTextColor(color);
            disCountTv.setText("折扣");

            discountedTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtil.getDimension(R.dimen.content_text_regular_size));
            discountedTv.setTextColor(color);
            discountedTv.setText("折扣价");
        } else {
            vipTv.setText(gameTopUpInfo.getLevel());
            // The %d format needs an integer value from getPrise; a value of another type makes
            // String.format throw IllegalFormatConversionException.
            originalTv.setText(String.format("%d元", gameTopUpInfo.getPrise()));
            disCountTv.setText(gameTopUpInfo.getDiscount());
            // The discounted price is formatted through a string resource that takes the price as
            // its argument.
            discountedTv.setText(ResourceUtil.getString(R.string.unit_yuan, gameTopUpInfo.getDiscountPrise()));
        }

    }
}
