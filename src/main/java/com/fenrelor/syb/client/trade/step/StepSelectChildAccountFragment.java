/*
 * First step of publishing a trade: lists the child accounts for one game, identified by a bundle
 * id, and moves on with the chosen account. The list is loaded in onActivityCreated and on every
 * pull-to-refresh through TradeService.requestChildAccountList. Responses handled in
 * onRequestSuccessOnUI under request code 45 replace the list contents. The confirm button checks
 * the account adapter's selection and navigates to the base-info step with that user id.
 */
package com.fenrelor.syb.client.trade.step;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.fragment.SimpleMultiTypeListFragment;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.model.TradeChildAccountInfo;
import com.fenrelor.syb.util.NavigationUtil;
import com.fenrelor.syb.widget.list.TTDataListView;

import java.util.LinkedHashMap;
import java.util.List;

import unnamed.BaseRecyclerAdapter;
import unnamed.ChildAccountAdapter2;
import unnamed.GameListAdapter4;
import unnamed.ManagerRegistry;
import unnamed.ResponseEnvelope;
import unnamed.StatisticsUtil;
import unnamed.StringUtil;
import unnamed.TextToolbarMenu;
import unnamed.TradeService;
import unnamed.UiUtils;

public class StepSelectChildAccountFragment extends SimpleMultiTypeListFragment<TextToolbarMenu> implements View.OnClickListener {

    /**
     * Required argument; onCreate throws for a null or empty value.
     */
    private String bundleId;

    ///////////////////////////////////////////////
    //  基类抽象方法实现
    ///////////////////////////////////////////////

    @Override
    protected TextToolbarMenu createToolBar(FragmentActivity activity) {
        return new TextToolbarMenu(activity);
    }

    @Override
    protected void configTitleBar(TextToolbarMenu textToolbarMenu) {
        super.configTitleBar(textToolbarMenu);
        textToolbarMenu.setTitle("选择要卖出的小号");
        textToolbarMenu.setTitleGravity(Gravity.CENTER);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        bundleId = args.getString("extra_game_bundle_id");
        if(StringUtil.isEmpty(bundleId)){
            throw new IllegalArgumentException("StepSelectChildAccountFragment:请带入bundleId");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.tv_confirm).setOnClickListener(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_full_list_white_next_step;
    }

    @NonNull
    @Override
    protected TTDataListView obtainTTDataList(View view) {
        return (TTDataListView)view.findViewById(R.id.recycler_view);
    }

    @Override
    public void onListRefresh(List data) {
        // 请求
        requestData();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Puts the base class into its refresh state and fires the first request; later loads come
        // through onListRefresh.
        startRefresh();
        requestData();
    }

    public void requestData() {
        // Nothing is returned here; the list changes only when onRequestSuccessOnUI receives
        // request code 45.
        ManagerRegistry.findManager(TradeService.class).requestChildAccountList(getContext(),bundleId);
    }

    @Override
    public void onRequestSuccessOnUI(ResponseEnvelope result, int requestCode) {
        super.onRequestSuccessOnUI(result, requestCode);
        switch (requestCode) {
            case 45:
                // Other request codes are ignored, and the cast expects code 45 to carry a
                // TradeChildAccountInfo.
                TradeChildAccountInfo childAccountInfo = (TradeChildAccountInfo) result.data;
                updateData(childAccountInfo);
                break;
            default:
                break;
        }
    }

    private void updateData(TradeChildAccountInfo accountInfo){
        // Clearing first means each response replaces the rows instead of appending to them; the
        // value from getGameInfos comes first, then the account info itself.
        List dataSource = getDataList();
        dataSource.clear();
        dataSource.add(accountInfo.getGameInfos());
        dataSource.add(accountInfo);
        onDataChanged();
    }

    /// 列表 /////////////////////////////////////////////////////
    private ChildAccountAdapter2 childAccountProvider;

    @NonNull
    @Override
    protected LinkedHashMap<Class,BaseRecyclerAdapter> getClassProvider(){
        LinkedHashMap<Class,BaseRecyclerAdapter> providers = new LinkedHashMap<>();
        providers.put(GameInfo.class,new GameListAdapter4(getActivity()));
        // Kept in a field because checkAndGoNext reads its selectedUserId.
        childAccountProvider = new ChildAccountAdapter2(getContext());
        providers.put(TradeChildAccountInfo.class,childAccountProvider);
        return providers;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                checkAndGoNext();
            default:
                break;
        }
    }

    private void checkAndGoNext() {
        // A selectedUserId of 0 means nothing is chosen, so only a non-zero id is passed on,
        // matching StepAccountBaseInfoFragment's rejection of a zero child user id.
        if (childAccountProvider.selectedUserId == 0) {
            getActivity();
            UiUtils.showToast("请选择一个小号");
        } else {
            NavigationUtil.getInstance().toAccountBaseInfoStep(getActivity(), childAccountProvider.selectedUserId);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and page end are paired under the same myTag across onResume and onPause.
        StatisticsUtil.onPageStart(getActivity(),myTag);
    }

    @Override
    public void onPause() {
        super.onPause();
        StatisticsUtil.onPageEnd(getActivity(),myTag);
    }
}
