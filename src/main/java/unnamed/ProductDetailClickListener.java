/*
 * Opens the game detail page for the product captured at bind time. It passes the adapter's
 * context, the product's game id, a null argument and a source label meaning "product details".
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.model.ProductDetailInfo;
import com.fenrelor.syb.util.NavigationUtil;

final class ProductDetailClickListener implements View.OnClickListener {
    final ProductDetailInfo info;
    final ProductDetailAdapter adapter;

    ProductDetailClickListener(ProductDetailAdapter adapter, ProductDetailInfo data) {
        this.adapter = adapter;
        this.info = data;
    }

    @Override
    public final void onClick(View v) {
        NavigationUtil.getInstance().toGameDetailInfo(this.adapter.context, this.info.getProduct().getGameID(), null, "商品详情");
    }
}
