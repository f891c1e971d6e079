/*
 * Row holder for a compensation detail. It finds the nested grid view once when constructed, so
 * each bind can set the grid's adapter directly.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.R;
import com.fenrelor.syb.widget.recycler.MyGridView;

 final class DetailViewHolder extends CommonViewHolder2 implements View.OnClickListener{
     final CompensationDetailAdapter adapter;
     MyGridView gridView;

    DetailViewHolder(CompensationDetailAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        MyGridView grid = (MyGridView) itemView.findViewById(R.id.grid_view);
        this.gridView = grid;
    }

    @Override
    public final void onClick(View view) {
    }
}
