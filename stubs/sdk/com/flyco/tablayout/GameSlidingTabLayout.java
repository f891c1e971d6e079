/*
 * Stand-in for the app's GameSlidingTabLayout (a modified FlycoTabLayout copy that no registry
 * serves): a SlidingTabLayout whose tabs can show a count beside their title.
 */
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class GameSlidingTabLayout extends SlidingTabLayout {

    public GameSlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected View createTab(int position, CharSequence title) {
        LinearLayout tab = (LinearLayout) super.createTab(position, title);
        TextView count = new TextView(getContext());
        count.setVisibility(View.GONE);
        count.setPadding((int) (4 * getResources().getDisplayMetrics().density), 0, 0, 0);
        tab.addView(count, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return tab;
    }

    /**
     * Shows count beside the title of the tab at position, in color; a count of 0 or less hides
     * it. A color of 0 keeps the title's color.
     */
    public GameSlidingTabLayout setTabCount(int position, int count, int color) {
        TextView countView = getCountView(position);
        if (countView != null) {
            if (count > 0) {
                countView.setText(String.valueOf(count));
                TextView title = getTitleView(position);
                countView.setTextColor(color != 0 ? color : title.getCurrentTextColor());
                countView.setVisibility(View.VISIBLE);
            } else {
                countView.setVisibility(View.GONE);
            }
        }
        return this;
    }

    public GameSlidingTabLayout hideTabCount(int position) {
        TextView countView = getCountView(position);
        if (countView != null) {
            countView.setVisibility(View.GONE);
        }
        return this;
    }

    private TextView getCountView(int position) {
        View tab = tabsContainer.getChildAt(position);
        return tab == null ? null : (TextView) ((ViewGroup) tab).getChildAt(1);
    }
}
