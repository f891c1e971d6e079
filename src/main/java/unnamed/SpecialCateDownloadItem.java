/*
 * Row adapter for downloadable games in the special category list; onGameNameSelected records a
 * statistics event with the given label. SpecialCateItemTypeResolver picks it for games that are
 * neither H5 nor attention type.
 */
package unnamed;

import android.content.Context;

import com.fenrelor.syb.client.cate.page.SpecialCateMoreFragment;

public class SpecialCateDownloadItem extends SearchGameListAdapter {
    final SpecialCateMoreFragment fragment;

    public SpecialCateDownloadItem(SpecialCateMoreFragment fragment, Context context, String cateName) {
        super(context, cateName);
        this.fragment = fragment;
    }

    @Override
    protected final void onGameNameSelected(String label) {
        StatisticsUtil.trackEvent("special_cate_bt_item_download_click", label);
    }
}
