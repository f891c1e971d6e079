/*
 * Looks up the views of one game-task card once, when the holder is created: icon, background,
 * title, size and category line, completion count, discount tag, description web view and badge
 * overlay. GameTaskAdapter fills these views on each bind.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.R;

final class GameTaskViewHolder extends CommonViewHolder2 {
    SimpleDraweeView iconView;
    SimpleDraweeView bgView;
    TextView titleView;
    TextView infoView;
    TextView countView;
    TextView discountView;
    WebView descWebView;
    /**
     * This layout is shown or hidden by the adapter's showBadge flag.
     */
    RelativeLayout overlayLayout;

    GameTaskViewHolder(View itemView) {
        super(itemView);
        iconView = (SimpleDraweeView) itemView.findViewById(R.id.itemIconView);
        bgView = (SimpleDraweeView) itemView.findViewById(R.id.itemBgView);
        titleView = (TextView) itemView.findViewById(R.id.cover_title);
        infoView = (TextView) itemView.findViewById(R.id.itemInfoView);
        countView = (TextView) itemView.findViewById(R.id.scrollTextView);
        discountView = (TextView) itemView.findViewById(R.id.cover_tag);
        descWebView = (WebView) itemView.findViewById(R.id.itemWebView);
        overlayLayout = (RelativeLayout) itemView.findViewById(R.id.releation_layout);
    }
}
