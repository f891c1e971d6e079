/*
 * Click listener that turns a click into a back press on the product detail activity.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.trade.ProductDetailActivity;

public final class ProductDetailBackClickListener implements View.OnClickListener {
    final ProductDetailActivity activity;

    public ProductDetailBackClickListener(ProductDetailActivity productDetailActivity) {
        this.activity = productDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
