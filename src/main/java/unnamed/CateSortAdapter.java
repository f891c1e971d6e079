/*
 * Left-hand list of game sorts in the category screen, reading its rows from
 * CateFragment.sortInfoList. Tapping a row selects it, redraws the list and moves the data list to
 * that sort's first row. CateScrollListener reads selectedPosition to decide when scrolling must
 * move the highlight.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrelor.syb.R;
import com.fenrelor.syb.client.cate.CateFragment;
import com.fenrelor.syb.model.CateSortInfo;

public final class CateSortAdapter extends RecyclerView.Adapter implements
    View.OnClickListener {
  final CateFragment cateFragment;

  public CateSortAdapter(final CateFragment cateFragment) {
    this.cateFragment = cateFragment;
  }

  public CateSortAdapter(final CateFragment cateFragment, final byte marker) {
    this(cateFragment);
  }

  /**
   * Starts at the first row, and CateScrollListener compares it with the sort index of the first
   * visible data row.
   */
  int selectedPosition = 0;

  // Sets the selected position and returns it.
  public static int setSelectedPosition(final CateSortAdapter adapter, final int position) {
    adapter.selectedPosition = position;
    return position;
  }

  @Override
  public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
    CommonViewHolder2 holder1 = (CommonViewHolder2) holder;
    CateSortInfo item = cateFragment.sortInfoList.get(position);
    holder1.setText(R.id.tv_item_cate_sort_name, item.getGamesortName());
    holder1.setTag(R.id.tv_item_cate_sort_name, R.id.tag_cate_sort,
        item.getGamesortId());
    // Stores the row position on the view, so onClick does not need the holder.
    holder1.setTag(R.id.tv_item_cate_sort_name,
        R.id.tag_cate_sort_position, position);

    // The selected row gets no click listener, so tapping it again does nothing.
    if (selectedPosition == position) {
      holder1.setSelected(R.id.tv_item_cate_sort_name, true);
      holder1.setOnClickListener(R.id.tv_item_cate_sort_name, null);
    } else {
      holder1.setSelected(R.id.tv_item_cate_sort_name, false);
      holder1.setOnClickListener(R.id.tv_item_cate_sort_name, this);
    }
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
    return new CommonViewHolder2(LayoutInflater.from(cateFragment.getActivity()).inflate(
        R.layout.item_cate_sort, parent, false));
  }

  @Override
  public final int getItemCount() {
    // A null sort list shows no rows.
    return cateFragment.sortInfoList == null ? 0 : cateFragment.sortInfoList.size();
  }

  @Override
  public final void onClick(final View v) {
    switch (v.getId()) {
      case R.id.tv_item_cate_sort_name: {
        int position = (Integer) v.getTag(R.id.tag_cate_sort_position);
        selectedPosition = position;
        // A full redraw is needed because both the old and the new selected rows change state.
        notifyDataSetChanged();
        // scroll the data list to the selected category
        int pos = cateFragment.sortStartPositions.get(position, -1);
        if (pos != -1) {
          cateFragment.getDataListView().hideItems(pos);
        }

        // statistics
        try {
          CateSortInfo sortInfo = cateFragment.sortInfoList.get(position);
          StatisticsUtil.onEventWithLabel("cate_category_clicked", sortInfo.getTitle());
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
      break;
    }
  }
}
