/*
 * Each row inflates layoutId from the stored context, wraps the view in a CommonViewHolder2, and
 * hands it to the subclass's convert together with the list item at that position.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

/**
 * 单一布局的RecyclerView adapter：每行用同一个布局，子类在 convert 中绑定数据。
 */
public abstract class BaseItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected Context context;
    @LayoutRes
    protected int layoutId;
    /**
     * The rows; may be null, which shows an empty list.
     */
    public List dataList;

    public BaseItemAdapter(Context context, @LayoutRes int layoutId, List dataList) {
        this.context = context;
        this.layoutId = layoutId;
        this.dataList = dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself; the parent still
        // supplies the layout params.
        return new CommonViewHolder2(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // There is no null check because, with a null list, getItemCount returns 0 and binding is
        // never reached.
        convert((CommonViewHolder2) holder, position, dataList.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, which shows an empty list.
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Fills one row with the item at position.
     */
    public abstract void convert(CommonViewHolder2 holder, int position, Object item);
}
