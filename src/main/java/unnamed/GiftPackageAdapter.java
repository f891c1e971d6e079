/*
 * Binds gift package rows and opens a package's detail page when a row is tapped. Binding tags the
 * row with the package id and bundle id, loads the icon through the image loader, and fills the
 * name, stock and expiry text. onClick reads the same tags back, so the two methods must agree on
 * tag keys.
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

public final class GiftPackageAdapter extends BaseRecyclerAdapter implements View.OnClickListener {
    private Context context;

    public GiftPackageAdapter(Context context) {
        this.context = context;
    }

    private final Object lock = new Object();

    @NonNull
    @Override
    protected final CommonViewHolder2 onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new CommonViewHolder2(inflater.inflate(R.layout.list_item_gift_pkg, parent, false));
    }

    @Override
    protected final void onBindViewHolder(@NonNull CommonViewHolder2 holder, @NonNull Object data) {
        GiftPkgInfo info = (GiftPkgInfo) data;
        holder.setTag(R.id.main_layout, R.id.tag_package_id, (Integer) info.getPackageId());
        holder.setTag(R.id.main_layout, R.id.tag_game_bundle_id, info.getGameBundleId());
        holder.setOnClickListener(R.id.main_layout, this);
        ManagerRegistry.findManager(ImageLoader.class).loadGameIcon(context, info.getIconUrl(), (SimpleDraweeView) holder.getView(R.id.iv_game_icon));
        holder.setText(R.id.list_item_gift_pkg_name, info.getPackageName());
        // The stock text is formatted from the remaining and total counts, such as 30 remaining of
        // 100.
        GameCardBinder.setStockText((TextView) holder.getView(R.id.list_item_gift_pkg_progress), info.getPackageRemain(), info.getPackageTotal());
        // The expiry time arrives as a string and is parsed as a long, so a non-numeric value
        // throws NumberFormatException during binding.
        holder.setText(R.id.list_item_gift_pkg_exp_time, context.getString(R.string.fm_packageexpirytime, DateUtil.formatExpireTime(Long.parseLong(info.getExpTime()))));
    }

    @Override
    public final void onClick(View v) {
        // Relies on the tags set in onBindViewHolder; an untagged view would fail the Integer
        // unboxing.
        int packageId = (Integer) v.getTag(R.id.tag_package_id);
        String bundleId = (String) v.getTag(R.id.tag_game_bundle_id);
        NavigationUtil.getInstance().toGiftPkgDetail(context, packageId, bundleId, true);
    }
}
