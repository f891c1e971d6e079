/*
 * Shows a dialog with a title, a close button and a non-refreshing list, all built from fields the
 * caller sets. The caller fills title, dataList, headerColor, itemClass and itemProvider.
 * onViewCreated reads them once, binds the list and, when headerColor is nonzero, recolors the
 * header, title and close icon. onStart stretches the dialog window to the full display width.
 */
package com.fenrelor.syb.client.game.detail;

import android.app.Dialog;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.graphics.ColorUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.widget.dialog.BaseDialogFragment;
import com.fenrelor.syb.widget.list.TTDataListView;

import java.util.List;

import unnamed.GAllDetailDismissListener;
import unnamed.ResourceUtil;
import unnamed.UiUtils;
import unnamed.RecyclerBuilderImpl;
import unnamed.BaseRecyclerAdapter;

public class GAllDetailFragment extends BaseDialogFragment {

    /**
     * These public fields are read only in onViewCreated, so they must be set before the view is
     * created. They are not stored in the arguments and hold default values in a recreated
     * instance.
     */
    public String title;
    public List dataList;
    /**
     * A value of 0 keeps the layout's default header look; any other value tints the header.
     */
    public int headerColor;
    public Class itemClass;
    public BaseRecyclerAdapter itemProvider;

    private TTDataListView listView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.DimFloatingDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The width becomes the display width in pixels, while the height is kept from the
        // window's current attributes.
        DisplayMetrics dm = new DisplayMetrics();
        getActivity ().getWindowManager().getDefaultDisplay().getMetrics(dm);
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(dm.widthPixels,
                    getDialog().getWindow().getAttributes().height);

        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_gb_detail_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.tv_title)).setText(title);
        view.findViewById(R.id.layout_custom).setVisibility(View.GONE);

        View close = view.findViewById(R.id.iv_close);
        close.setOnClickListener(new GAllDetailDismissListener(this));
        listView = (TTDataListView) view.findViewById(R.id.dataList);

        if (headerColor != 0) { // 需要设置样式
            // 修改 header 图片区域的颜色
            view.findViewById(R.id.layout_header).setBackgroundColor(headerColor);
            view.findViewById(R.id.layout_header_style_image).setVisibility(View.VISIBLE);
            // 添加渐变色到图片区域
            GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                    new int[] { ColorUtils.setAlphaComponent(headerColor, 0xCC), headerColor });
            // The gradient runs from headerColor at alpha 0xCC (about 80% opaque) at the top to
            // the full color at the bottom.
            View v = view.findViewById(R.id.v_gradient);
            v.setBackgroundDrawable(gd);
            v.setVisibility(View.VISIBLE);
            // 修改标题颜色
            ((TextView) view.findViewById(R.id.tv_title)).setTextColor(ResourceUtil.getColor(R.color.white));
            // 修改关闭按钮图片
            ((ImageView) view.findViewById(R.id.iv_close)).setImageResource(R.mipmap.ic_detail_header_close);
        }

        // With clip-to-padding off, rows scroll through the 25 dp top gap instead of being cut at
        // its edge.
        listView.getRecyclerView().setClipToPadding(false);
        listView.getRecyclerView().setPadding(0, UiUtils.densityScale(view.getContext(), 25.0F), 0, 0);

        // The list gets refresh turned off and dataList set, then itemProvider is bound to draw
        // the elements of class itemClass.
        RecyclerBuilderImpl builder = new RecyclerBuilderImpl(listView);
        listView.setRefreshEnable(false);
        builder.setDataWithType(dataList, false);
        builder.bindItemType(itemClass, itemProvider);
    }
}
