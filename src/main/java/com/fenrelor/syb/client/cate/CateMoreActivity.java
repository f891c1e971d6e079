/*
 * Shows one category's games as tabs: one CateMoreLabelFragment page per label, plus an optional
 * all page in front. handleIntent reads the title, the label array and the label to open first. An
 * empty label list shows a toast and finishes, and onActivityCreate builds pages only when the
 * activity isn't finishing. initPagerData fills a GamePagerAdapter, binds it to the ViewPager and
 * SlidingTabLayout, and selects the starting tab.
 */
package com.fenrelor.syb.client.cate;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;

import com.flyco.tablayout.SlidingTabLayout;
import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.activity.TextTitleBarActivity;
import com.fenrelor.syb.model.CateLabelInfo;
import com.fenrelor.syb.model.PagerInfo;

import java.util.Arrays;
import java.util.List;

import junit.framework.Assert;

import unnamed.TextToolbarMenu;
import unnamed.GamePagerAdapter;
import unnamed.StatisticsUtil;
import unnamed.UiUtils;

public class CateMoreActivity extends TextTitleBarActivity {

    private String title;
    private List<CateLabelInfo> labelInfoList;
    /**
     * The label to open first; 0 when the intent doesn't carry one.
     */
    private int labelId;

    private SlidingTabLayout    tabLayout;
    private GamePagerAdapter    pagerAdapter;
    private ViewPager           viewPager;


    @Override
    protected void configTitleBar(TextToolbarMenu titleBar) {
        titleBar.setTitle(title);
        titleBar.setTitleGravity(Gravity.CENTER);
    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        title = intent.getStringExtra("extra_title");
        // The intent's parcelable array, viewed as a list of CateLabelInfo.
        labelInfoList = (List) Arrays.asList(intent.getParcelableArrayExtra("extra_label_id_list"));
        labelId = intent.getIntExtra("extra_label_id", 0);
        // JUnit asserts fail at once when the title or the label list is null.
        Assert.assertNotNull(title);
        Assert.assertNotNull(labelInfoList);

        if(labelInfoList.isEmpty()){
            UiUtils.showToast("分类标签为空");
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cate_more;
    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        tabLayout = (SlidingTabLayout) findViewById(R.id.tabLayout);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        pagerAdapter = new GamePagerAdapter(getSupportFragmentManager());
        // handleIntent has already closed the screen on an empty label list
        if (!isFinishing()) {
            initPagerData(pagerAdapter);
        }
    }

    private void initPagerData(GamePagerAdapter pagerAdapter) {
        // The sort id is taken from the first label. A nonzero id adds an all tab at index 0 that
        // queries by sort id with label id 0, and the default selection moves to index 1.
        int sortId = labelInfoList.get(0).getGamesortId();
        Bundle bundle;
        int position = 0;

        if (sortId != 0) {
            bundle = new Bundle();
            bundle.putInt("extra_sort_id", sortId);
            bundle.putInt("extra_label_id", 0);
            pagerAdapter.addPage(new PagerInfo(CateMoreLabelFragment.class.getName(), "全部", bundle));
            position = 1;
        } else {
            // Without the all tab, the tabs share the width equally.
            tabLayout.setTabSpaceEqual(true);
        }


        // Each label tab queries by its label id, with sort id 0.
        for (int i = 0; i < labelInfoList.size(); i++) {
            CateLabelInfo labelInfo = labelInfoList.get(i);
            bundle = new Bundle();
            bundle.putInt("extra_sort_id", 0);
            bundle.putInt("extra_label_id", labelInfo.getGamelabelId());
            pagerAdapter.addPage(new PagerInfo(CateMoreLabelFragment.class.getName(), labelInfo.getGamelabelName(), bundle));

            // Worked example: sortId 5, labels 7 and 9, labelId 9. The pages are all, 7 and 9, and
            // position becomes 1 + 1 = 2; with sortId 0 it would be 1. If no label matches, the
            // default stays, and if several match, the last one wins.
            if (labelInfo.getGamelabelId() == this.labelId) {
                position = sortId != 0 ? i + 1 : i;
            }
        }
        // All pages are added before the adapter is attached; then the tab strip is bound and the
        // start tab selected.
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewPager);
        viewPager.setCurrentItem(position);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page statistics start on resume and end on pause under logTag.
        StatisticsUtil.onPageStart(this, logTag);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatisticsUtil.onPageEnd(this, logTag);
    }
}
