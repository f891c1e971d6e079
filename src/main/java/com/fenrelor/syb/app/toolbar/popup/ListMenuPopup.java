/*
 * Shows a list of sub-menu items in a full-width dialog pinned to the top of the screen, just
 * below the anchor view. The controller methods may be called before the dialog exists: items are
 * buffered in a list and handed to the adapter only when onCreateView builds it, after which
 * setItems also refreshes the adapter. showMenu displays the dialog through the fragment manager
 * of the context given to newInstance, so that factory must be used and the context must be a
 * FragmentActivity. The static accessors read or write private state from outside the class.
 */
package com.fenrelor.syb.app.toolbar.popup;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.fenrelor.syb.R;
import com.fenrelor.syb.widget.base.dialog.BaseFixedDialogFragment;

import java.util.ArrayList;
import java.util.List;

import unnamed.ListMenuAdapter;
import unnamed.ListMenuDismissListener;
import unnamed.ListMenuItemClickCallback;
import unnamed.Logger;
import unnamed.MenuItem;
import unnamed.MenuPopupController;
import unnamed.OnMenuItemClickListener;

public class ListMenuPopup extends BaseFixedDialogFragment
        implements MenuPopupController {

    private Context context;

    private List<MenuItem> items = new ArrayList<>();

    private OnMenuItemClickListener listener;

    private View anchorView;

    /**
     * Set by updateItem and read back only through getPendingItem.
     */
    private MenuItem pendingItem;

    /**
     * Defaults to the first item of the first non-empty list passed to setItems and is not reset
     * by later lists.
     */
    public MenuItem selectedItem;

    private ListMenuAdapter adapter;

    /**
     * Returns the item so the assignment can be used inside an expression.
     */
    public static MenuItem setSelectedItem(ListMenuPopup popup, MenuItem item) {
        popup.selectedItem = item;
        return item;
    }

    public static OnMenuItemClickListener getListener(ListMenuPopup popup) {
        return popup.listener;
    }

    public static MenuItem getPendingItem(ListMenuPopup popup) {
        return popup.pendingItem;
    }

    public static MenuItem getSelectedItem(ListMenuPopup popup) {
        return popup.selectedItem;
    }

    public static ListMenuAdapter getAdapter(ListMenuPopup popup) {
        return popup.adapter;
    }

    @Override
    public final void setAnchorView(View anchorView) {
        this.anchorView = anchorView;
    }

    @Override
    public final void updateItem(MenuItem item) {
        pendingItem = item;
    }

    @Override
    public final void setItems(List<MenuItem> items) {
        if (selectedItem == null && items != null && items.size() > 0) {
            selectedItem = items.get(0);
        }
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        // The adapter exists only after onCreateView; before that the buffered copy is all that is
        // kept.
        if (adapter != null) {
            adapter.setItems(items);
            adapter.notifyDataSetChanged();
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

    public static ListMenuPopup newInstance(Context context) {
        ListMenuPopup f = new ListMenuPopup();
        f.context = context;
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect before the dialog is created, which is why it runs in
        // onCreate.
        setStyle(STYLE_NORMAL, R.style.ListMenuPopupStyle);
    }

    @Override public void onStart() {
        super.onStart();
        DisplayMetrics metrics = new DisplayMetrics();
        // Widens the window to the full screen width while keeping the height the dialog already
        // has.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        getDialog().getWindow()
                .setLayout(metrics.widthPixels,
                        getDialog().getWindow().getAttributes().height);
    }

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // Pins the window to the top edge before the content is inflated.
        final WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.gravity = Gravity.TOP;
        getDialog().onWindowAttributesChanged(params);
        View view = inflater.inflate(R.layout.layout_title_bar_drop_down_menu_popup, container, false);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        if (anchorView != null) {
            // Top padding of the anchor's height minus its bottom padding places the list just
            // under the bar, e.g. a 56px anchor with 8px bottom padding gives 48px; an anchor not
            // yet laid out has height 0, so the offset is negative or zero.
            view.setPadding(0, anchorView.getHeight() - anchorView.getPaddingBottom(), 0, 0);
        }
        // The adapter is created here and seeded from the buffered items, which is why setItems
        // checks it for null.
        adapter = new ListMenuAdapter(this, getActivity());
        adapter.setItems(items);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // The root view gets its own click listener, covering taps that land on it rather than on
        // a list row.
        view.setOnClickListener(new ListMenuDismissListener(this));
        adapter.itemClickCallback = new ListMenuItemClickCallback(this);
        return view;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
