/*
 * Shows the content below the toolbar as a two-tab pager: onCreate reads the starting tab from the
 * arguments, onViewCreated builds the pager with one child fragment per tab, binds it to the
 * sliding tab strip and opens that tab, and the toolbar hooks supply a text menu whose navigation
 * button goes to FinishClickListener.
 */
package com.fenrelor.syb.client.credit;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.flyco.tablayout.SlidingTabLayout;
import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.fragment.BaseToolbarFragment;
import com.fenrelor.syb.model.PagerInfo;

import unnamed.FinishClickListener;
import unnamed.PagerTabAdapter;
import unnamed.TextToolbarMenu;

/**
 * 我的积分: the credit history and the exchange records as two tabs.
 */
public class MyCreditsFragment extends BaseToolbarFragment<TextToolbarMenu> {
    /**
     * Index of the tab shown first: 0 the credit history, 1 the exchange records. It reads as 0
     * when the key is absent.
     */
    private int autoSelectTab;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must not be null here, so the fragment has to be created with an
        // arguments Bundle even when no tab is chosen.
        autoSelectTab = getArguments().getInt("autoselecttab");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_inventory_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SlidingTabLayout slidingTabLayout = (SlidingTabLayout) view.findViewById(R.id.stl_tabs);
        ViewPager viewPager = (ViewPager) view.findViewById(R.id.vp_content);
        // The pages are held by the child fragment manager, so they belong to this fragment rather
        // than to the activity.
        PagerTabAdapter adapter = new PagerTabAdapter(getChildFragmentManager());
        adapter.addPager(new PagerInfo(CreditsHistoryFragment.newInstance(), "积分明细"));
        adapter.addPager(new PagerInfo(ExchangeRecordFragment.newInstance(), "兑换记录"));
        viewPager.setAdapter(adapter);
        // The tab strip takes its tab titles from the pager's adapter, so it is bound after
        // setAdapter.
        slidingTabLayout.setViewPager(viewPager);
        // Both tabs stay alive, so switching does not reload them.
        viewPager.setOffscreenPageLimit(adapter.getPagerCount());
        // ViewPager clamps an index outside 0 to 1 to the nearest tab, so an argument of 5 opens
        // the exchange records.
        viewPager.setCurrentItem(autoSelectTab);
    }

    @Override
    protected TextToolbarMenu createToolBar(FragmentActivity activity) {
        return new TextToolbarMenu(activity);
    }

    @Override
    protected void configTitleBar(TextToolbarMenu titleBar) {
        titleBar.setNavigationClickListener(new FinishClickListener(this));
        titleBar.setTitle("我的积分");
        titleBar.setTitleGravity(Gravity.CENTER);
    }
}
