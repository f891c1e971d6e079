/*
 * Shows one game's details. The host hands in the game data with a setter before the view is
 * built, and onViewCreated reads it to fill two tag strips, a horizontal picture list and several
 * text fields. gameInfo must be set before onViewCreated runs. The label and picture steps catch
 * their own exceptions, but the text-field steps do not, so a null gameInfo or a non-numeric
 * update time is thrown from there.
 */
package com.fenrelor.syb.client.game.detail;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.fragment.BaseFragment;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.widget.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.PictureAdapter;
import unnamed.ColorTagAdapter;
import unnamed.PictureClickListener;
import unnamed.PictureItemDecoration;
import unnamed.ResourceUtil;
import unnamed.StringUtil;
import unnamed.DateUtil;

/**
 * 游戏详细信息
 */
public class GDetailFragment extends BaseFragment{
    private int gameStyle;
    /**
     * Shared state read only in onViewCreated; it is set from outside through setGameInfo.
     */
    private GameInfo gameInfo;

    public void setGameStyle(int gameStyle) {
        this.gameStyle = gameStyle;
    }

    public void setGameInfo(GameInfo gameInfo) {
        this.gameInfo = gameInfo;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.sq_fragment_g_detail, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 标签列表
        TagFlowLayout tagFlowLayout = (TagFlowLayout)view.findViewById(R.id.label_container);
        // If the label string is null or building the strip throws, the exception is swallowed and
        // the strip gets no adapter.
        try {
            String labelString = gameInfo.getGameLabel();
            // Full-width commas are turned into ASCII ones, so "rpg，card" splits into "rpg" and
            // "card", the same as "rpg,card".
            labelString = labelString.contains("，") ? labelString.replace("，", ",") : labelString;
            String[] labels = labelString.split(",");
            tagFlowLayout.setAdapter(new ColorTagAdapter(view.getContext(), labels));
        } catch (Exception e) {
        }

        PictureAdapter adapter = new PictureAdapter(view.getContext());
        adapter.listener = new PictureClickListener(this);
        RecyclerView picRV = (RecyclerView) view.findViewById(R.id.picture_recycler_view);
        picRV.addItemDecoration(new PictureItemDecoration(this));
        // Horizontal and not reversed, so pictures scroll left to right in the order given.
        picRV.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false));
        picRV.setAdapter(adapter);
        try {
            String pictureString = gameInfo.getPictureUrl();
            // An empty picture string leaves the adapter's list as it was when created.
            if (!StringUtil.isEmpty(pictureString)) {
                String[] pictures = pictureString.split(",");
                // Clearing before addAll replaces the list rather than appending, e.g. "u1,u2"
                // yields exactly two items.
                adapter.pictures.clear();
                adapter.pictures.addAll(Arrays.asList(pictures));
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        ((TextView)view.findViewById(R.id.g_short_introduction)).setText(gameInfo.getGameShortIntroduction());
        ((TextView)view.findViewById(R.id.g_introduction)).setText(gameInfo.getGameIntroduction());
        // Passing null extras means only the game tags fill this second strip.
        setupLabelContainer(view.getContext(), (TagFlowLayout)view.findViewById(R.id.g_label_layout), gameInfo.getGameTag(), null);
        ((TextView)view.findViewById(R.id.g_game_package)).setText(gameInfo.getGameVersion());
        ((TextView)view.findViewById(R.id.g_game_update_time)).setText(DateUtil.format(Long.parseLong(gameInfo.getUpdateTime())));
        ((TextView)view.findViewById(R.id.g_game_size)).setText(ResourceUtil.getString(R.string.g_game_size_format, gameInfo.getGameSize()));
        ((TextView)view.findViewById(R.id.g_game_system)).setText(gameInfo.isH5Game() ? "H5" : "Android");
    }

    /**
     * Extra labels come first, then labels, each split on ASCII commas only. For example, extras
     * "new" and labels "rpg,card" give new, rpg, card. If both are blank, the container keeps
     * whatever adapter it already had.
     */
    private static void setupLabelContainer(Context context, TagFlowLayout container, String labels, String extraLabels) {
        List<String> list = new ArrayList<>();
        if (!StringUtil.isBlank(extraLabels)) {
            list.addAll(Arrays.asList(extraLabels.split(",")));
        }
        if (!StringUtil.isBlank(labels)) {
            list.addAll(Arrays.asList(labels.split(",")));
        }
        if (!list.isEmpty()) {
            container.setAdapter(new ColorTagAdapter(context, list.toArray(new String[list.size()])));
        }
    }
}
