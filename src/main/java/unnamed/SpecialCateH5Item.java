/*
 * Row adapter for H5 games in the special category list, picked by SpecialCateItemTypeResolver.
 * onTagChanged records a start-click statistics event with the passed label.
 */
package unnamed;

import android.app.Activity;

import com.fenrelor.syb.client.cate.page.SpecialCateMoreFragment;

public class SpecialCateH5Item extends GameItemAdapter {
    final SpecialCateMoreFragment fragment;

    public SpecialCateH5Item(SpecialCateMoreFragment fragment, Activity context, String cateName) {
        super(context, cateName);
        this.fragment = fragment;
    }

    @Override
    public final void onTagChanged(String label) {
        StatisticsUtil.trackEvent("special_cate_h5_item_start_click", label);
    }
}
