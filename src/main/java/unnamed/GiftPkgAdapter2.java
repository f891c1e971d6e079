/*
 * Binds gift package entries into top-up package rows: game name, two description lines, a package
 * count and the game icon. Each row gets a GiftPkgClickListener2 that opens that package's detail.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.R;
import com.fenrelor.syb.model.GiftPkgInfo;

public final class GiftPkgAdapter2 extends BaseRecyclerAdapter {
    /**
     * Package-visible so GiftPkgClickListener2 can navigate with this context.
     */
    Context context;

    @Override
    protected final void onBindViewHolder(@NonNull CommonViewHolder2 viewHolder, @NonNull Object item) {
        GiftPkgInfo info = (GiftPkgInfo) item;
        viewHolder.setText(R.id.game_name, info.getGameName());
        viewHolder.setText(R.id.item_bottom_left_row_txt, info.getDiscription1());
        viewHolder.setText(R.id.item_bottom_middle_row_txt, info.getDiscription2());
        // The total arrives as a string and is parsed for the format, so "12" becomes 12. A null
        // or non-numeric total makes Integer.parseInt throw during binding.
        viewHolder.setText(R.id.go_detail, ResourceUtil.getString(R.string.game_detail_count_pkg, Integer.parseInt(info.getTotal())));
        ManagerRegistry.findManager(ImageLoader.class).loadGameIcon(context, info.getIconUrl(), (SimpleDraweeView) viewHolder.getView(R.id.game_icon));
        // A new listener is created on each bind so it captures this row's info.
        viewHolder.itemView.setOnClickListener(new GiftPkgClickListener2(this, info));
    }

    public GiftPkgAdapter2(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    protected final CommonViewHolder2 onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup parent) {
        return new CommonViewHolder2(layoutInflater.inflate(R.layout.item_top_up_pkg_list, parent, false));
    }
}
