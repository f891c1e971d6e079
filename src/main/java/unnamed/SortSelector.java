/*
 * Lets the user pick one of three list orderings from a sheet opened by tapping a text view. The
 * choice is carried as a string key that three places translate. getLabel turns the key into the
 * shown label, onClick turns it into the sheet position, and sortKeyForPosition turns the sheet's
 * answer back into a key. All three therefore share the order: time, price descending, price
 * ascending.
 */
package unnamed;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.fenrelor.syb.R;

public final class SortSelector implements View.OnClickListener {
    private FragmentActivity activity;
    public SortChangeListener listener;
    private String[] sortOptions;
    public String sortKey;
    public TextView textView;

    // Maps a position in the sort sheet to its sort key.
    static String sortKeyForPosition(int position) {
        // Position 1 gives priceDesc and 2 gives priceAsc, while 0 or any other value gives
        // auditTimeDesc.
        return (position != 1) ? (position == 2) ? "priceAsc" : "auditTimeDesc" : "priceDesc";
    }

    public SortSelector(FragmentActivity fragmentActivity, TextView textView, SortChangeListener sortChangeListener) {
        this(fragmentActivity, textView, sortChangeListener, "auditTimeDesc");
    }

    private SortSelector(FragmentActivity fragmentActivity, TextView textView, SortChangeListener sortChangeListener, String initialSortKey) {
        this.activity = fragmentActivity;
        // The order of these labels defines the sheet positions that the key mappings rely on.
        this.sortOptions = new String[]{this.activity.getString(R.string.sort_option_time), this.activity.getString(R.string.sort_option_price_desc), this.activity.getString(R.string.sort_option_price_asc)};
        this.textView = textView;
        this.listener = sortChangeListener;
        this.sortKey = initialSortKey;
        if (textView != null) {
            textView.setText(getLabel(initialSortKey));
            textView.setOnClickListener(this);
        }
    }

    public final void setSortKey(String newSortKey) {
        this.sortKey = newSortKey;
        if (this.textView != null) {
            this.textView.setText(getLabel(newSortKey));
        }
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FragmentActivity fragmentActivity = this.activity;
        String[] options = this.sortOptions;
        // An unknown key opens the sheet with the first option highlighted.
        int selectedPosition = "auditTimeDesc".equals(this.sortKey) ? 0 : "priceDesc".equals(this.sortKey) ? 1 : "priceAsc".equals(this.sortKey) ? 2 : 0;
        SortChoiceCallback callback = new SortChoiceCallback(this);
        DialogParams params = DialogFactory.createParams(fragmentActivity);
        params.sheetContentArray = options;
        params.sheetSelectedPosition = selectedPosition;
        params.sheetSelectedColor = R.color.color_2c2c2c;
        params.sheetListener = callback;
        // The user's choice arrives later through SortChoiceCallback, which is set here as the
        // sheet's listener.
        new SheetDialogBuilderImpl(params).getDialogFragment();
    }

    public final String getLabel(String key) {
        if ("auditTimeDesc".equals(key)) {
            return this.sortOptions[0];
        }
        if ("priceDesc".equals(key)) {
            return this.sortOptions[1];
        }
        if ("priceAsc".equals(key)) {
            return this.sortOptions[2];
        }
        // Unknown or null keys fall back to the time label, which matches the default in
        // sortKeyForPosition.
        return this.sortOptions[0];
    }
}
