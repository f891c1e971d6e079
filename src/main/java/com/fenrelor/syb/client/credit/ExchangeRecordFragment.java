/*
 * Shows a paged list of exchange records, fetched 20 at a time from the credits service in the
 * manager registry. The page field holds the paging state: view creation and refresh reset it to
 * 1, and load-more raises it. The callbacks for request code 505 then append the rows or roll page
 * back. Page 1 replaces the list, and a short or empty page turns load-more off.
 */
package com.fenrelor.syb.client.credit;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.fragment.SimpleMultiTypeListFragment;
import com.fenrelor.syb.model.ExchangeRecordInfos;
import com.fenrelor.syb.widget.list.TTDataListView;

import java.util.LinkedHashMap;
import java.util.List;

import unnamed.ExchangeRecordAdapter;
import unnamed.CreditsApi;
import unnamed.BaseRecyclerAdapter;
import unnamed.FailureEnvelope;
import unnamed.ResponseEnvelope;
import unnamed.ManagerRegistry;

public class ExchangeRecordFragment extends SimpleMultiTypeListFragment {

    /**
     * One-based number of the page last requested; it is stepped back when a later page comes back
     * empty or fails, so the next load-more asks for that page again.
     */
    private int page;

    @Override
    public int getLayoutResId() {
        return R.layout.ucrop_picture_activity_multi_cutting;
    }

    public static ExchangeRecordFragment newInstance() {
        ExchangeRecordFragment fragment = new ExchangeRecordFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected TTDataListView obtainTTDataList(View view) {
        return (TTDataListView) view.findViewById(R.id.data_list_view);
    }

    @Override
    public void onListRefresh(List destList) {
        page = 1;
        requestExchangeRecord();
    }

    @NonNull
    @Override
    protected LinkedHashMap<Class, BaseRecyclerAdapter> getClassProvider() {
        LinkedHashMap<Class, BaseRecyclerAdapter> itemProviderList = new LinkedHashMap<>();

        itemProviderList.put(ExchangeRecordInfos.ExchangeRecordInfo.class, new ExchangeRecordAdapter(getActivity()));

        return itemProviderList;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setEmptyView("\u6682\u65e0\u6570\u636e");

        page = 1;
        openLoadMore();
        requestExchangeRecord();
    }

    public void requestExchangeRecord() {
        startRefresh();
        CreditsApi creditsService = ManagerRegistry.findManager(CreditsApi.class);
        // This page size of 20 must match the 20 used in onRequestSuccessOnUI to detect the last
        // page.
        creditsService.requestExchangeRecord(page, 20);
    }

    @Override
    protected void onListLoadMore(List destList) {
        super.onListLoadMore(destList);
        // Refresh stays off while a load-more is pending and is turned back on by either callback
        // for code 505, so a refresh cannot reset page mid-request.
        setRefreshEnable(false);
        page++;
        requestExchangeRecord();
    }

    @Override
    public void onRequestSuccessOnUI(ResponseEnvelope response, int requestCode) {
        super.onRequestSuccessOnUI(response, requestCode);
        switch (requestCode) {
            case 505:
                setRefreshEnable(true);
                ExchangeRecordInfos recordInfos = (ExchangeRecordInfos) response.data;

                if (recordInfos.getData() != null
                        && recordInfos.getData().size() > 0) {
                    // After a refresh, page is 1, so the old rows are cleared first; for page 3
                    // the rows are appended.
                    if (page == 1) {
                        getDataList().clear();
                    }
                    getDataList().addAll(recordInfos.getData());
                    onDataChanged();

                    // A page with fewer than 20 rows, such as 7, is the last one, so load-more
                    // stops.
                    if (recordInfos.getData().size() < 20) {
                        getAdapter().loadMoreEnabled = false;
                    }
                } else {
                    // If page 4 comes back empty, page returns to 3; an empty first page clears
                    // the list instead.
                    if (page != 1) {
                        page--;
                    } else {
                        getDataList().clear();
                    }
                    onDataChanged();
                    getAdapter().loadMoreEnabled = false;
                }

                break;

            default:
                break;
        }
    }

    @Override
    public void onRequestFailureOnUI(FailureEnvelope error, int requestCode) {
        super.onRequestFailureOnUI(error, requestCode);
        if(requestCode == 505) {
            setRefreshEnable(true);
            // A failed first page leaves page at 1.
            if(page != 1) {
                page--;
            }
        }
    }
}
