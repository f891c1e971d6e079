/*
 * Shows a page of game top-up entries as a list with a single row. newInstance stores the entries
 * both in the field and in the fragment arguments, and onCreate reads them back from the
 * arguments. onViewCreated sets up the toolbar and adds one GameTopUpList placeholder row.
 * getClassProvider maps that row's class to a VipTopUpAdapter built with whatever list the field
 * holds at that moment.
 */
package com.fenrelor.syb.client.game.detail.old;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.fragment.SimpleMultiTypeListFragment;
import com.fenrelor.syb.model.GameDetailList.GameTopUpList;
import com.fenrelor.syb.model.GameTopUpInfo;
import com.fenrelor.syb.widget.list.TTDataListView;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;

import unnamed.VipTopUpAdapter;
import unnamed.BaseRecyclerAdapter;

public class VipDetailFragment extends SimpleMultiTypeListFragment implements View.OnClickListener {
    /**
     * Set only through setData and read only in getClassProvider, where it is handed to the
     * adapter.
     */
    private List<GameTopUpInfo> topUpList;

    /**
     * The list also goes into the arguments, so a fragment that the system recreates gets it back
     * in onCreate.
     */
    public static VipDetailFragment newInstance(List<GameTopUpInfo> topUpList) {
        VipDetailFragment fragment = new VipDetailFragment();
        fragment.setData(topUpList);
        Bundle arguments = new Bundle();
        arguments.putSerializable("top_up_list", (Serializable) topUpList);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast is unchecked and works only because newInstance stored a List of GameTopUpInfo
        // under this same key.
        setData((List<GameTopUpInfo>) getArguments().getSerializable("top_up_list"));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((TextView) view.findViewById(R.id.tv_normal_toolbar_title)).setText("充值攻略");

        ImageView backButton = (ImageView) view.findViewById(R.id.iv_normal_toolbar_back);
        backButton.setImageResource(R.drawable.ic_back_dark);
        backButton.setOnClickListener(this);

        // With refresh disabled, the empty onListRefresh is never needed to load data.
        setRefreshEnable(false);
        final List dataList = getDataList();
        // The new GameTopUpList carries no data of its own; its class is the key that selects
        // VipTopUpAdapter in getClassProvider.
        dataList.add(new GameTopUpList());
        setDataListAndRefresh(dataList);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_vip_detail;
    }

    @NonNull
    @Override
    protected TTDataListView obtainTTDataList(View view) {
        return ((TTDataListView) view.findViewById(R.id.tdl_tatai_list));
    }

    @Override
    public void onListRefresh(List list) {}

    @NonNull
    @Override
    protected LinkedHashMap<Class, BaseRecyclerAdapter> getClassProvider() {
        LinkedHashMap<Class, BaseRecyclerAdapter> classItemProviderLinkedHashMap = new LinkedHashMap<>();
        // The map holds exactly one entry, keyed by the class of the placeholder row added in
        // onViewCreated.
        classItemProviderLinkedHashMap.put(GameTopUpList.class,
                new VipTopUpAdapter(getActivity(), topUpList));
        return classItemProviderLinkedHashMap;
    }

    public void setData(List<GameTopUpInfo> topUpList) {
        this.topUpList = topUpList;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_normal_toolbar_back:
                // Any other clicked view id falls through the switch and does nothing.
                getFragmentManager().popBackStack();
                break;
        }
    }
}
