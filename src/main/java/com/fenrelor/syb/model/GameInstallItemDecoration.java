package com.fenrelor.syb.model;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import unnamed.UiUtils;

/**
 * Divider of the installed-games list in GameInstallInfoProvider.
 */
final class GameInstallItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every item except the first gets a thin top divider.
        if (parent.getChildAdapterPosition(view) != 0) {
            outRect.set(0, UiUtils.densityScale(view.getContext(), 0.5f), 0, 0);
        }
    }
}
