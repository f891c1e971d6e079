/*
 * Lists the games for one category label. onCreate reads the label from the arguments, requestData
 * asks CategoryApi for that label, and a response with id 102 is shown only if its "labelName"
 * request parameter equals this fragment's label. Every instance (BT and H5) gets responses under
 * the same id, so the label check is what keeps each list from taking another tab's data.
 * getClassProvider registers three item views for GameInfo on the base adapter, with a resolver
 * choosing among them, and returns null.
 */
package com.fenrelor.syb.client.cate.page;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.fenrelor.syb.client.cate.CateMoreLabelBaseFragment;
import com.fenrelor.syb.model.GameInfo;

import java.util.LinkedHashMap;
import java.util.List;

import unnamed.AttentionGameAdapter;
import unnamed.BaseRecyclerAdapter;
import unnamed.CategoryApi;
import unnamed.ManagerRegistry;
import unnamed.SpecialCateDownloadItem;
import unnamed.SpecialCateH5Item;
import unnamed.SpecialCateItemTypeResolver;
import unnamed.ResponseEnvelope;

public class SpecialCateMoreFragment extends CateMoreLabelBaseFragment {

    public String label;

    /**
     * Packs the label under the key onCreate reads. Callers that build the fragment another way
     * must still set that argument.
     */
    public static SpecialCateMoreFragment newInstance(String label) {
        SpecialCateMoreFragment f = new SpecialCateMoreFragment();
        Bundle b = new Bundle();
        b.putString("extra_str_label", label);
        f.setArguments(b);
        return f;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getArguments() must be non-null here. A missing label becomes "", so requestData and the
        // label comparison never see null.
        label = getArguments().getString("extra_str_label", "");
    }

    @Override protected void requestData() {
        ManagerRegistry.findManager(CategoryApi.class).requestCateMoreByLabel(label);
    }

    @Override public void onRequestSuccessOnUI(ResponseEnvelope response, int requestId) {
        super.onRequestSuccessOnUI(response, requestId);

        switch (requestId) {
            case 102:
                String requestLabel = response.request.getParams().get("labelName");
                // requestLabel is checked first, so a response whose request had no "labelName" is
                // dropped rather than throwing.
                if (requestLabel != null && requestLabel.equals(label)) {
                    updateData((List) response.data);
                }
                break;
        }
    }

    @Override protected String getFromWhere() {
        return label;
    }

    @NonNull @Override
    protected LinkedHashMap<Class, BaseRecyclerAdapter> getClassProvider() {
    	// Registration happens on the base adapter as a side effect. The null return does not
    	// carry the mapping.
    	getAdapter()
	    	.register(GameInfo.class)
	    	.to(new SpecialCateDownloadItem(this, getActivity(), getFromWhere()),
	    			new SpecialCateH5Item(this, getActivity(), getFromWhere()),
	    			new AttentionGameAdapter(getActivity()))
	    	.withLinker(new SpecialCateItemTypeResolver(this));
        return null;
    }
}
