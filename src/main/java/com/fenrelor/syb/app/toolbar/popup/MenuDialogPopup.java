/*
 * Shows sub-menu items in a dialog with a list and a cancel view, and implements the same
 * controller interface as ListMenuPopup so MenuView can drive either one. Items given to setItems
 * are only copied into a buffer; createContentView reads that buffer when it builds the adapter,
 * and nothing refreshes the adapter afterwards. showMenu needs the context passed to newInstance
 * to be a FragmentActivity. Static accessors read or write private fields from outside the class.
 */
package com.fenrelor.syb.app.toolbar.popup;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrelor.syb.R;
import com.fenrelor.syb.widget.base.dialog.iosstyle.TTiOSStyleDialogFragment;

import java.util.ArrayList;
import java.util.List;

import unnamed.Logger;
import unnamed.MenuDialogDismissListener;
import unnamed.MenuDialogAdapter;
import unnamed.MenuDialogItemClickCallback;
import unnamed.MenuItem;
import unnamed.MenuPopupController;
import unnamed.OnMenuItemClickListener;

public class MenuDialogPopup extends TTiOSStyleDialogFragment implements MenuPopupController {

    private Context context;

    private List<MenuItem> items = new ArrayList<>();

    private OnMenuItemClickListener listener;

    /**
     * Written only through the static setCurrentItem.
     */
    private MenuItem currentItem;

    /**
     * Holds whatever updateItem was given; MenuView passes the item whose subItems fill the list.
     */
    private MenuItem selectedItem;

    private MenuDialogAdapter adapter;

    private RecyclerView recyclerView;

    public static MenuItem setCurrentItem(MenuDialogPopup popup, MenuItem item) {
        popup.currentItem = item;
        return item;
    }

    public static OnMenuItemClickListener getListener(MenuDialogPopup popup) {
        return popup.listener;
    }

    public static MenuItem getSelectedItem(MenuDialogPopup popup) {
        return popup.selectedItem;
    }

    public static MenuItem getCurrentItem(MenuDialogPopup popup) {
        return popup.currentItem;
    }

    @Override
    public final void setAnchorView(View anchorView) {
        // do nothing
    }

    @Override
    public final void updateItem(MenuItem item) {
        selectedItem = item;
    }

    @Override
    public final void setItems(List<MenuItem> items) {
        // No adapter refresh happens here, so items set after createContentView do not reach the
        // list.
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
    }

    @Override
    public final void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void showMenu() {
        // Any other context only logs an error and nothing is shown.
        if (context instanceof FragmentActivity) {
            show(((FragmentActivity) context).getSupportFragmentManager(), "");
        } else {
            Logger.e("Error", "can not show dialog!");
        }
    }

    public static MenuDialogPopup newInstance(Context context) {
        MenuDialogPopup f = new MenuDialogPopup();
        f.context = context;
        return f;
    }

    @Override
    protected final View createContentView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.layout_title_bar_bottom_menu_popup, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        // The adapter is built from the current buffer, so setItems must run before the dialog's
        // content is created.
        adapter = new MenuDialogAdapter(this, getActivity());
        adapter.itemClickCallback = new MenuDialogItemClickCallback(this);
        adapter.setItems(items);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        view.findViewById(R.id.tv_cancel).setOnClickListener(new MenuDialogDismissListener(this));
        return view;
    }
}
