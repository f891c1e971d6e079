/*
 * Loads one tab's games: sortId and labelId come from the fragment's arguments in onCreate, and
 * requestData asks CategoryApi for the label list with a CateMoreLabelCallback that holds this
 * fragment.
 */
package com.fenrelor.syb.client.cate;

import android.os.Bundle;

import unnamed.CateMoreLabelCallback;
import unnamed.ManagerRegistry;
import unnamed.CategoryApi;

/**
 * 角标更多游戏
 */
public class CateMoreLabelFragment extends CateMoreLabelBaseFragment {

    private int sortId;
    private int labelId;

    /**
     * Stores both ids under the same keys that CateMoreActivity uses in its page bundles.
     */
    public static CateMoreLabelFragment newInstance(int sortId, int labelId) {
        CateMoreLabelFragment fragment = new CateMoreLabelFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("extra_sort_id", sortId);
        bundle.putInt("extra_label_id", labelId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing keys read as 0. onCreate runs before any view is created, so both ids are set
        // before the lazy first request.
        sortId = getArguments().getInt("extra_sort_id");
        labelId = getArguments().getInt("extra_label_id");
    }

    @Override
    public void requestData() {
        ManagerRegistry.findManager(CategoryApi.class)
                .requestCateLabelList(sortId, labelId, new CateMoreLabelCallback(this, this));
    }

    @Override
    public String getFromWhere() {
        // Passed to the game adapters as the origin of the list.
        return "分类更多";
    }
}
