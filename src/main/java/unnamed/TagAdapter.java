/*
 * Base adapter for a flow layout of tags: it keeps the item list and asks subclasses for one view
 * per item.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.widget.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/**
 * 按钮类。根据dataList中的数据生成tag，以此来填充TagFlowLayout实现按钮效果。
 */
public abstract class TagAdapter<T> {
    public List<T> dataList;
    @Deprecated
    public HashSet<Integer> selectedPositions = new HashSet<>();
    public OnSelectListener onSelectListener;

    public TagAdapter(List<T> dataList) {
        this.dataList = dataList;
    }

    @Deprecated
    public TagAdapter(T[] data) {
        // Arrays.asList is fixed-size, so it is copied into an ArrayList that can grow.
        this.dataList = new ArrayList<>(Arrays.asList(data));
    }

    /**
     * 根据位置，获取tag对应的数据
     */
    public final T getItem(int position) {
        // Throws IndexOutOfBoundsException for positions outside the list.
        return this.dataList.get(position);
    }

    /**
     * 获取填充tag的view
     * @param parent TagFlowLayout，即parent
     * @param data 数据
     * @return 生成后的view，此处就是tag
     */
    public abstract View getView(FlowLayout parent, T data);
}
