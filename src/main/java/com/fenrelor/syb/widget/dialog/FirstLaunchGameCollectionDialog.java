/*
 * Shows a launch-time dialog that lists a collection of games in a three-column grid. A download
 * event listener built with this dialog is registered in onCreate with this dialog as source.
 * onDestroy removes everything under that source, so events reach the listener only while the
 * fragment exists. onViewCreated builds the list from gameList as it stands at that moment, and a
 * separate listener handles the close button.
 */
package com.fenrelor.syb.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrelor.syb.R;
import com.fenrelor.syb.manager.event.IGameEvent;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.util.base.EventCenter;

import java.util.List;

import unnamed.FirstLaunchCollectionAdapter;
import unnamed.FirstLaunchCollectionCloseListener;
import unnamed.FirstLaunchCollectionDownloadListener;
import unnamed.GridSpacingItemDecoration;
import unnamed.UiUtils;

/**
 * 启动期弹窗-游戏合集
 */

public class FirstLaunchGameCollectionDialog extends BaseDialogFragment{
    /**
     * Must be set before onViewCreated, because it is passed to the adapter there.
     */
    public List<GameInfo> gameList;
    private RecyclerView gameRecyclerView;

    /**
     * Returns the grid of the given dialog; it is null until onViewCreated runs.
     */
    public static RecyclerView getRecyclerView(FirstLaunchGameCollectionDialog dialog) {
        return dialog.gameRecyclerView;
    }

    /**
     * Created by the field initializer, so it already exists when onCreate registers it.
     */
    private IGameEvent.IGameDownloadEvent downloadEventListener = new FirstLaunchCollectionDownloadListener(this);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.FirstLaunchDialogStyle);

        EventCenter.addHandlerWithSource(this, downloadEventListener);
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(dm.widthPixels, dm.heightPixels);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_first_launch_game_collection, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.image_close_dialog).setOnClickListener(new FirstLaunchCollectionCloseListener(this));

        //init adapter
        gameRecyclerView = (RecyclerView) view.findViewById(R.id.game_collection_list);
        GridLayoutManager manager = new GridLayoutManager(getActivity(),3);
        gameRecyclerView.setLayoutManager(manager);
        // Spacing for 3 columns, using 26 passed through UiUtils.densityScale for the current
        // activity.
        gameRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, UiUtils.densityScale(getActivity(),26.0F)));

        FirstLaunchCollectionAdapter adapter = new FirstLaunchCollectionAdapter(this,getActivity(),gameList);
        gameRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops every handler registered with this dialog as source, the download listener among
        // them.
        EventCenter.removeSource(this);
    }
}
