/*
 * Fills a share-channel list with 30 ShareInfo entries once the activity is created. Each entry
 * has the same fields except a timestamp taken at creation, and the entries are shown by
 * ShareChannelAdapter.
 */
package com.fenrelor.syb.client.game.detail;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.fenrelor.syb.app.toolbar.fragment.SimpleMultiTypeListFragment;
import com.fenrelor.syb.R;
import com.fenrelor.syb.model.ShareInfo;
import com.fenrelor.syb.widget.list.TTDataListView;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import unnamed.BaseRecyclerAdapter;
import unnamed.ResourceUtil;
import unnamed.ShareChannelAdapter;
import unnamed.UiUtils;

public class TestFragment extends SimpleMultiTypeListFragment {

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Items are added directly to the fragment's own data list, which is then passed back for
        // refresh.
        List dataList = getDataList();

        for (int i = 0; i < 30; i++) {
            // A new Date is created for each item, so the timestamps can differ by a few
            // milliseconds.
            dataList.add(new ShareInfo(0, "", "", 10000, "", 1, new Date().getTime()));
        }
        setDataListAndRefresh(dataList);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_game_details_welfare;
    }

    @Override
    protected TTDataListView obtainTTDataList(View view) {
        TTDataListView ttDataListView = (TTDataListView) view.findViewById(R.id.recyclerView);
        ttDataListView.setBackgroundColor(ResourceUtil.getColor(R.color.white_ffffff));
        // The bottom padding of densityScale(56) keeps the last rows from sitting at the very
        // edge.
        ttDataListView.setPadding(0, 0, 0, UiUtils.densityScale(getContext(), 56.0F));
        return ttDataListView;
    }

    @Override
    public void onListRefresh(List dataList) {

    }

    @NonNull
    @Override
    protected LinkedHashMap<Class, BaseRecyclerAdapter> getClassProvider() {
        LinkedHashMap<Class, BaseRecyclerAdapter> classProvider = new LinkedHashMap<>();
        // ShareInfo is the only type this list maps to an adapter.
        classProvider.put(ShareInfo.class, new ShareChannelAdapter(getContext()));
        return classProvider;
    }
}
