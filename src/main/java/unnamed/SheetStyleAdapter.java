/*
 * Binds each string of the sheet-style dialog to a TextView and highlights the row at the selected
 * index. Each row is wired to the dialog fragment as its click listener, and its position and text
 * are stored as view tags.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.widget.dialog.SheetStyleDialogFragment;

import java.util.List;

public final class SheetStyleAdapter extends BaseItemAdapter {
    final int selectedColor;

    final SheetStyleDialogFragment fragment;

    final int selectedIndex;

    /**
     * Taken from the first TextView bound and then used to reset rows that are not selected, since
     * recycled views may still carry the highlight.
     */
    private ColorStateList defaultTextColors;

    private Typeface defaultTypeface;

    public SheetStyleAdapter(SheetStyleDialogFragment sheetStyleDialogFragment, Context context, List list, int selectedPosition, int selectedColorRes) {
        super(context, R.layout.dialog_sheet_style_item, list);
        this.fragment = sheetStyleDialogFragment;
        this.selectedIndex = selectedPosition;
        // Holds a color resource id; 0 turns highlighting off.
        this.selectedColor = selectedColorRes;
    }

    @Override
    public final void convert(CommonViewHolder2 commonViewHolder2, int position, Object item) {
        String text = (String) item;
        TextView textView = (TextView) commonViewHolder2.getView(R.id.id_text);
        if (this.defaultTextColors == null) {
            this.defaultTextColors = textView.getTextColors();
            this.defaultTypeface = textView.getTypeface();
        }
        // For example, with selectedIndex 2 and a non-zero color, row 2 gets that color in bold
        // and every other row gets the saved defaults back.
        if (position == this.selectedIndex && this.selectedColor != 0) {
            textView.setTextColor(this.fragment.getResources().getColor(this.selectedColor));
            // Style 1 is Typeface.BOLD.
            textView.setTypeface(Typeface.defaultFromStyle(1));
        } else {
            textView.setTextColor(this.defaultTextColors);
            textView.setTypeface(this.defaultTypeface);
        }
        textView.setOnClickListener(this.fragment);
        // The fragment can read the position from R.id.data and the text from R.id.tag on the
        // clicked view.
        textView.setTag(R.id.data, Integer.valueOf(position));
        textView.setTag(R.id.tag, text);
        textView.setText(text);
    }
}
