/*
 * Recycler provider for gift packages. Each row shows the package icon through ImageLoader, the
 * package name, a stock text built from the remaining and total counts, and an expiry date
 * formatted from expTime. The package id and game bundle id are stored as keyed tags on the row
 * container, which uses this provider as its click listener. A click reads those tags back and
 * opens the gift package detail with the source given at construction.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.R;
import com.fenrelor.syb.model.GiftPkgInfo;
import com.fenrelor.syb.util.NavigationUtil;

public final class GiftPkgItemProvider extends BaseRecyclerAdapter implements View.OnClickListener {

    private int source;

    public GiftPkgItemProvider(Context context, int source) {
        listView = context;
        this.source = source;
    }
    @NonNull
    @Override
    protected final CommonViewHolder2 onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new CommonViewHolder2(inflater.inflate(R.layout.m2_game_gift_package_item_layout, parent, false));
    }

    @Override
    protected final void onBindViewHolder(@NonNull CommonViewHolder2 holder, @NonNull Object data) {
        GiftPkgInfo item = (GiftPkgInfo) data;

        holder.setTag(R.id.cl_download_list_item, R.id.tag_gift_pkg_id, item.getPackageId());
        holder.setTag(R.id.cl_download_list_item, R.id.tag_package_name, item.getGameBundleId());
        holder.setOnClickListener(R.id.cl_download_list_item, this);

        ImageLoader imageLoader = ManagerRegistry.findManager(ImageLoader.class);
        imageLoader.loadGameIcon(listView, item.getIconUrl(), (SimpleDraweeView) holder.getView(R.id.rounded_iv_gameicon));

        holder.setText(R.id.rtv_game_name, item.getPackageName());

        TextView tvStock = (TextView) holder.getView(R.id.rtv_gift_stock);
        GameCardBinder.setStockText(tvStock, item.getPackageRemain(), item.getPackageTotal());

        // expTime must be a numeric string; Long.parseLong throws NumberFormatException during
        // binding otherwise.
        holder.setText(R.id.tv_expire_date, listView.getString(R.string.gift_expire_date, DateUtil.format(Long.parseLong(item.getExpTime()))));
    }

    @Override
    public final void onClick(View v) {
        // These tag keys match the ones written in onBindViewHolder; the Integer is unboxed, so a
        // missing id tag would throw.
        int packageId = (Integer) v.getTag(R.id.tag_gift_pkg_id);
        String gameBundleid = (String) v.getTag(R.id.tag_package_name);

        NavigationUtil.getInstance().toGiftPkgDetail(listView, packageId, gameBundleid, true, source);
    }

    /**
     * Context given at construction, used for icon loading, the expiry string resource and
     * navigation.
     */
    private Context listView;
}
