package unnamed;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.fenrelor.syb.widget.roundview.RoundRelativeLayout;
import com.fenrelor.syb.widget.roundview.RoundTextView;

/**
 * Caches the child views of one item row, each found once by resource id in the constructor.
 */
public final class H5GameItemHolder {
    public H5GameItemHolder(@NonNull View view) {
        titleView = (TextView)view.findViewById(2131624738);
        subtitleView = (TextView)view.findViewById(2131624739);
        priceView = (TextView)view.findViewById(2131625147);
        statusView = (TextView)view.findViewById(2131625148);
        expireView = (TextView)view.findViewById(2131625149);
        actionButton = (RoundTextView)view.findViewById(2131625150);
        container = (RoundRelativeLayout)view.findViewById(2131625145);
        // Stores the holder as the view's tag, replacing any tag set before.
        view.setTag(this);
    }

    TextView titleView;
    TextView subtitleView;
    TextView priceView;
    TextView statusView;
    TextView expireView;
    RoundTextView actionButton;
    RoundRelativeLayout container;
}
