/*
 * Shows one special topic as a list whose first row is the topic header and whose remaining rows
 * are its games. onCreate reads a required theme id and an optional source tag from the fragment
 * arguments. onActivityCreated fires a single ActivityService request whose TopicDetailCallback is
 * built with this fragment, and updateData rebuilds the list from a detail object.
 * getClassProvider sets up the adapters: the header row uses SpecialTopicAdapter, and game rows
 * are registered on the base adapter with three view holders, one chosen per item by
 * TopicViewTypeResolver. The share icon opens a dialog only once specialTopicDetail holds topic
 * info.
 */
package com.fenrelor.syb.client.game;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.fragment.SimpleMultiTypeListFragment;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.model.SpecialTopicInfo;
import com.fenrelor.syb.model.SpecialTopicInfoList;
import com.fenrelor.syb.widget.list.TTDataListView;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import unnamed.BaseRecyclerAdapter;
import unnamed.ConfirmDialogFactory;
import unnamed.DefaultToolbarView;
import unnamed.GameListAdapter;
import unnamed.GameListAdapter2;
import unnamed.H5GameViewHolder;
import unnamed.ActivityService;
import unnamed.ManagerRegistry;
import unnamed.ConfigService;
import unnamed.ListUtil;
import unnamed.StatisticsUtil;
import unnamed.StringUtil;
import unnamed.MenuItem;
import unnamed.SpecialTopicAdapter;
import unnamed.TopicDetailCallback;
import unnamed.TopicViewTypeResolver;

public class SpecialTopicDetailFragment extends SimpleMultiTypeListFragment<DefaultToolbarView> {

    /**
     * Nothing in this class assigns it, so it must be set from outside; until it and its topic
     * info are non-null, onMenuItemClick ignores the share click.
     */
    public SpecialTopicInfoList.Detail specialTopicDetail;
    /**
     * Must be non-zero. It is used for the request, the share link and the default gameShowType.
     */
    private int themeId;
    /**
     * Optional. When not blank, it replaces the theme id as gameShowType and switches the header
     * adapter to the GameSearch action.
     */
    private String fromWhere;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment must be created with arguments; a null bundle fails on the next line.
        Bundle bundle = getArguments();
        themeId = bundle.getInt("extra_theme_id");
        fromWhere = bundle.getString("extra_theme_fromwhere");
        // getInt returns 0 for an absent key, so a missing theme id is rejected here before any
        // request is sent.
        if (themeId == 0)throw new IllegalArgumentException("SpecialTopicDetailFragment ： 请传入themeId");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setEmptyView("暂无专题");
        // Pull-to-refresh is turned off, which is why onListRefresh has no body; the screen loads
        // once.
        setRefreshEnable(false);
        startRefresh();
        requestData();
    }

    /**
     * 获取专题数据
     */
    private void requestData() {
        ManagerRegistry.getManager(ActivityService.class).requestSpecialTopicDetail(themeId, new TopicDetailCallback(this, this));
    }

    /**
     * 更新数据
     */
    public final void updateData(SpecialTopicInfoList.Detail detail) {
        // A null detail, null topic info or empty game list all count as no data, and null is
        // handed to setDataListAndRefresh.
        if (detail == null
                || detail.getSpecialTopicInfo() == null
                || ListUtil.isEmpty(detail.getGameInfos())) {
            setDataListAndRefresh(null);
        } else {
            // The event label joins id and name with an underscore; theme 12 named Puzzles gives
            // 12_Puzzles.
            StatisticsUtil.onEvent("record_topic_detail", detail.getSpecialTopicInfo().getThemeId() + "_" + detail.getSpecialTopicInfo().getThemeName());
            // The backing list is changed in place: it is cleared, the header goes first and the
            // games follow, so position 0 is the SpecialTopicInfo; onDataChanged then redraws.
            List dataList = getDataList();
            dataList.clear();
            SpecialTopicInfo topicInfo = detail.getSpecialTopicInfo();
            topicInfo.setShowDivider(true);
            dataList.add(topicInfo);
            dataList.addAll(detail.getGameInfos());
            onDataChanged();
        }
    }

    @Override
    protected void configTitleBar(DefaultToolbarView toolBar) {
        super.configTitleBar(toolBar);
        toolBar.setTitle("专题详情");
        toolBar.setTitleGravity(Gravity.CENTER);
        toolBar.setItemIcon(R.drawable.ic_share);
    }

    @Override
    public void onMenuItemClick(int which, MenuItem item, View view) {
        if (specialTopicDetail != null && specialTopicDetail.getSpecialTopicInfo() != null) {
            SpecialTopicInfo specialTopicInfo = specialTopicDetail.getSpecialTopicInfo();
            // Staging is the default host, and the production host replaces it unless
            // ConfigService reports debug mode.
            String host = "https://share.staging.example/tt/theme/index.html?themeId=%d";
            if (!ManagerRegistry.getManager(ConfigService.class).isDebugService()) {
                host = "https://share.prod.example/tt/theme/index.html?themeId=%d";
            }
            // The link is filled from the fragment's own themeId, not the id inside
            // specialTopicDetail.
            ConfirmDialogFactory.create(specialTopicInfo.getThemeName(), specialTopicInfo.getThemeIntroduction(), String.format(Locale.CHINA, host, themeId)).show(getActivity());
        }
    }

    @Override
    protected DefaultToolbarView createToolBar(FragmentActivity parentView) {
        return new DefaultToolbarView(parentView);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_special_list;
    }

    @Override
    protected TTDataListView obtainTTDataList(View parentView) {
        return (TTDataListView) parentView.findViewById(R.id.list_layout);
    }

    @Override
    public void onListRefresh(List dataList) {

    }

    @NonNull
    @SuppressWarnings("unchecked")
    @Override
    protected LinkedHashMap<Class, BaseRecyclerAdapter> getClassProvider() {
        // gameShowType defaults to the theme id as text, so 42 gives "42". A non-blank fromWhere
        // replaces it and sets themeAction to GameSearch; otherwise themeAction stays null.
        String gameShowType = String.valueOf(themeId);
        String themeAction = null;
        if (!StringUtil.isBlank(fromWhere)){
            gameShowType = fromWhere;
            themeAction = "GameSearch";
        }
        LinkedHashMap<Class, BaseRecyclerAdapter> classProviders = new LinkedHashMap<>();
        // Only the header type goes into the returned map; GameInfo rows are registered directly
        // on the base adapter below.
        classProviders.put(SpecialTopicInfo.class, new SpecialTopicAdapter(getActivity(), themeAction));
        // A single GameInfo class maps to three item views, and TopicViewTypeResolver, given this
        // fragment, picks which one each row uses.
        getAdapter().register(GameInfo.class)
                .to(new GameListAdapter2(getActivity(), gameShowType),
                        new H5GameViewHolder(getActivity()),
                        new GameListAdapter(getActivity()))
                .withLinker(new TopicViewTypeResolver(this));
        return classProviders;
    }

    @Override
    public void onResume() {
        super.onResume();
        StatisticsUtil.onPageStart(getActivity(), myTag);
    }

    @Override
    public void onPause() {
        super.onPause();
        StatisticsUtil.onPageEnd(getActivity(), myTag);
    }
}
