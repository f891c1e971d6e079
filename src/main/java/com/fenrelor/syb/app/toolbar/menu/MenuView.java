/*
 * Builds a horizontal row of toolbar entries, one ImageView or TextView per MenuItem, and finds
 * each entry again through its view tag, which is the item's menuId. setMenuItems replaces the
 * whole row, addMenuItem creates and styles one view and wires its click listener, and the update
 * and setItem methods restyle an existing view in place. Clicks come back through the static
 * helpers: showPopup lazily creates one popup controller per view, and dispatchItemClick forwards
 * to the listener registered with setMenuItemListener. The popup type fixed by the first showPopup
 * call is kept for the life of the view.
 */
package com.fenrelor.syb.app.toolbar.menu;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.popup.ListMenuPopup;
import com.fenrelor.syb.app.toolbar.popup.MenuDialogPopup;

import java.util.ArrayList;
import java.util.List;

import unnamed.DensityUtil;
import unnamed.DeviceUtil;
import unnamed.Logger;
import unnamed.MenuItem;
import unnamed.MenuItemClickListener;
import unnamed.MenuItemDismissClickListener;
import unnamed.MenuPopupController;
import unnamed.MenuViewItemClickAdapter;
import unnamed.OnMenuItemClickListener;

public class MenuView extends LinearLayoutCompat {

    private static final String TAG = MenuView.class.getSimpleName();

    /**
     * setMenuItems finds the old views through the ids in this list, so an item dropped from the
     * list without its view would leave that view in the row.
     */
    public List<MenuItem> menuItems = new ArrayList<>();

    /**
     * Null until the first showPopup call creates it; later calls reuse the same controller.
     */
    private MenuPopupController popup;

    /**
     * Optional; dispatchItemClick does nothing while it is null.
     */
    private OnMenuItemClickListener itemListener;

    public MenuView(Context context) {
        this(context, null);
    }

    public MenuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors end here, so every instance lays its entries out horizontally and centred
     * vertically.
     */
    public MenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayoutCompat.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void setMenuItemListener(OnMenuItemClickListener listener) {
        this.itemListener = listener;
    }

    public void setMenuItems(List<MenuItem> items) {
        // Old views are removed by tag before the list is cleared, because after clearing their
        // ids are no longer known.
        for (MenuItem item : menuItems) {
            View view = findViewWithTag(item.menuId);
            removeView(view);
        }
        menuItems.clear();
        // A null list just empties the row.
        if (items != null) {
            menuItems.addAll(items);
            for (MenuItem item : menuItems) {
                addMenuItem(item);
            }
        }
    }

    /**
     * An item that is neither an image nor a text item gets no view, so view stays null and
     * bindClickListener only logs it.
     */
    public final void addMenuItem(MenuItem item) {
        View view = null;
        if (item.isImageItem()) {
            ImageView iv = new ImageView(getContext());
            iv.setLayoutParams(createItemLayoutParams());
            // The dimension is truncated to whole pixels, e.g. 10.5px becomes 10.
            int padding = (int) getResources().getDimension(R.dimen.menu_item_padding);
            iv.setPadding(padding, padding, padding, padding);
            iv.setImageResource(item.iconRes);
            iv.setTag(item.menuId);
            // Index -1 appends the view after the existing entries, so entries appear in list
            // order.
            addView(iv, -1);
            view = iv;
        } else if (item.isTextItem()) {
            TextView tv = new TextView(getContext());
            tv.setLayoutParams(createItemLayoutParams());
            // API 23 and later have the context-free setTextAppearance; older versions need the
            // two-argument form.
            if (DeviceUtil.isAtLeastM()) {
                tv.setTextAppearance(R.style.MenuItemTextAppearance);
            } else {
                tv.setTextAppearance(getContext(), R.style.MenuItemTextAppearance);
            }
            int padding = (int) getResources().getDimension(R.dimen.menu_item_padding);
            tv.setPadding(padding, padding, padding, padding);
            tv.setGravity(Gravity.CENTER_VERTICAL);
            // A positive secondaryIconRes replaces the default menu_item_bg background; zero or a
            // negative value keeps the default.
            if (item.secondaryIconRes > 0) {
                tv.setBackgroundResource(item.secondaryIconRes);
            } else {
                tv.setBackgroundResource(R.drawable.menu_item_bg);
            }
            if (item.textColorRes > 0) {
                tv.setTextColor(resolveColor(item.textColorRes));
            }
            tv.setText(item.title);
            tv.setTag(item.menuId);
            // The right icon wins if both checks pass, and only the left icon gets the 4dp gap to
            // the text.
            if (item.hasRightIcon()) {
                tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, item.iconRes, 0);
            } else if (item.hasLeftIcon()) {
                tv.setCompoundDrawablesWithIntrinsicBounds(item.iconRes, 0, 0, 0);
                tv.setCompoundDrawablePadding(DensityUtil.dpToPx(getContext(), 4.0F));
            }
            addView(tv, -1);
            view = tv;
        }
        bindClickListener(item, view);
    }

    /**
     * Action 0 gets a MenuItemClickListener and any other action a MenuItemDismissClickListener.
     */
    public final void bindClickListener(MenuItem item, View view) {
        if (view != null) {
            if (item.action == 0) {
                view.setOnClickListener(new MenuItemClickListener(this, item));
            } else {
                view.setOnClickListener(new MenuItemDismissClickListener(this, item));
            }
        } else {
            Logger.log(TAG, "can not find target for %s", item);
        }
    }

    /**
     * Each entry wraps its content horizontally but fills the full height of the row, centred.
     */
    private static LayoutParams createItemLayoutParams() {
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        return params;
    }

    /**
     * Only attributes with a positive resource id are applied, so a zero never clears an icon,
     * colour or background set earlier; an item whose view is missing or of the other kind is
     * ignored.
     */
    public final void updateMenuItem(MenuItem item) {
        if (item.isTextItem()) {
            CharSequence title = item.title;
            View view = findViewWithTag(item.menuId);
            if (view instanceof TextView) {
                TextView tv = (TextView) view;
                tv.setText(title);
                if (item.iconRes > 0) {
                    if (item.hasRightIcon()) {
                        tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, item.iconRes, 0);
                    } else if (item.hasLeftIcon()) {
                        tv.setCompoundDrawablesWithIntrinsicBounds(item.iconRes, 0, 0, 0);
                        tv.setCompoundDrawablePadding(DensityUtil.dpToPx(getContext(), 4.0F));
                    }
                }
                if (item.textColorRes > 0) {
                    tv.setTextColor(resolveColor(item.textColorRes));
                }
                if (item.needsUpdate) {
                    // setFlags replaces the whole flag set, so anti-aliasing is turned back on
                    // right after; the underline is never removed here once needsUpdate has set
                    // it.
                    tv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                    tv.getPaint().setAntiAlias(true);
                }
                if (item.secondaryIconRes > 0) {
                    tv.setBackgroundResource(item.secondaryIconRes);
                }
            }
        } else if (item.isImageItem()) {
            int iconRes = item.iconRes;
            View view = findViewWithTag(item.menuId);
            if (view instanceof ImageView) {
                ((ImageView) view).setImageResource(iconRes);
            }
        }
    }

    public void setItemTextColor(@NonNull MenuItem item, @ColorInt int color) {
        View view = findViewWithTag(item.menuId);
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(color);
        }
    }

    /**
     * Missing views are ignored, and image entries only change their enabled state.
     */
    public void setItemEnable(@NonNull MenuItem item, boolean enable) {
        View view = findViewWithTag(item.menuId);
        if (view != null) {
            view.setEnabled(enable);
            if (view instanceof TextView) {
                if (enable) {
                    ((TextView) view).setTextColor(getResources().getColor(R.color.hint_text_gray));
                } else {
                    ((TextView) view).setTextColor(getResources().getColor(R.color.menu_text_highlight));
                }
            }
        }
    }

    public void setItemVisibility(MenuItem item, int visibility) {
        View view = findViewWithTag(item.menuId);
        if (view != null) {
            view.setVisibility(visibility);
        }

    }

    /**
     * Returns null before the first showPopup call.
     */
    public static MenuPopupController getPopup(MenuView view) {
        return view.popup;
    }

    /**
     * Only the first call builds the popup, so its controller type, anchor, item and click adapter
     * all come from that call; later calls just swap in the new item's subItems.
     */
    public static void showPopup(MenuView view, MenuItem item, View anchorView) {
        if (view.popup == null) {
            // action 2 uses the dialog style, everything else the list style
            if (item.action == 1) {
                view.popup = ListMenuPopup.newInstance(view.getContext());
            } else if (item.action == 2) {
                view.popup = MenuDialogPopup.newInstance(view.getContext());
            } else {
                view.popup = ListMenuPopup.newInstance(view.getContext());
            }
            view.popup.setAnchorView(anchorView);
            view.popup.updateItem(item);
            view.popup.setItems(item.subItems);
            view.popup.setOnMenuItemClickListener(new MenuViewItemClickAdapter(view));
        } else {
            view.popup.setItems(item.subItems);
        }
    }

    /**
     * Does nothing when no listener has been set.
     */
    public static void dispatchItemClick(MenuView view, int actionId, MenuItem item, View itemView) {
        if (view.itemListener != null) {
            view.itemListener.onMenuItemClick(actionId, item, itemView);
        }
    }

    /**
     * API 23 and later use the theme-aware overload with a null theme; older versions use the
     * single-argument form.
     */
    private int resolveColor(@ColorRes int colorRes) {
        if (DeviceUtil.isAtLeastM()) {
            return getResources().getColor(colorRes, null);
        } else {
            return getResources().getColor(colorRes);
        }
    }
}
