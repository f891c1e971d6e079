/*
 * Row holder for an exchange record. It finds the expandable detail layout and the arrow icon,
 * centres the arrow's rotation pivot, and gives the layout an accelerate-decelerate animation plus
 * a listener that follows expansion. It also tags the cover area with itself so the adapter's
 * click handler can reach the layout.
 */
package unnamed;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.ExchangeRecordInfos;

import net.cachapa.expandablelayout.ExpandableLayout;

public final class ExchangeRecordViewHolder extends CommonViewHolder2 {
    /**
     * Set by the adapter on each bind; null until the first bind.
     */
    public ExchangeRecordInfos.ExchangeRecordInfo info;
    public ExpandableLayout expandLayout;
    public ImageView arrowIcon;

    public ExchangeRecordViewHolder(View view) {
        super(view);
        this.expandLayout = (ExpandableLayout) view.findViewById(R.id.expandable_layout);
        this.arrowIcon = (ImageView) view.findViewById(R.id.icon_expand);
        // The pivot sits at the drawable's centre so the arrow turns in place. A 48-pixel-wide
        // icon gets pivot 24, and integer division turns a width of 25 into 12.
        this.arrowIcon.setPivotX((float) (this.arrowIcon.getDrawable().mutate().getIntrinsicWidth() / 2));
        this.arrowIcon.setPivotY((float) (this.arrowIcon.getDrawable().mutate().getIntrinsicHeight() / 2));
        this.expandLayout.setInterpolator(new AccelerateDecelerateInterpolator());
        this.expandLayout.setOnExpansionUpdateListener(new ExpansionListener(this));
        view.findViewById(R.id.cover_container).setTag(this);
    }
}
