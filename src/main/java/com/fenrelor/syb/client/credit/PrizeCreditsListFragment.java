package com.fenrelor.syb.client.credit;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.fragment.SimpleMultiTypeListFragment;
import com.fenrelor.syb.model.PrizeInfo;
import com.fenrelor.syb.model.PrizeListInfo;
import com.fenrelor.syb.util.base.EventCenter;
import com.fenrelor.syb.widget.list.TTDataListView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import unnamed.BaseRecyclerAdapter;
import unnamed.CreditsApi;
import unnamed.CreditsPrizeAdapter;
import unnamed.EventBus;
import unnamed.ManagerRegistry;
import unnamed.MessageCallback;
import unnamed.PrizeCreditsStateListener;
import unnamed.ResponseEnvelope;
import unnamed.FailureEnvelope;
import unnamed.TextToolbarMenu;
import unnamed.UserInfoAdapter;

/**
 * 积分商城: the user's credits on top, then the prizes they can be exchanged for.
 */
public class PrizeCreditsListFragment extends SimpleMultiTypeListFragment<TextToolbarMenu> implements MessageCallback {
    /**
     * Source of this fragment's EventCenter handler; BaseFragment removes the fragment itself as a
     * source when the view goes, this one lives until onDestroy.
     */
    private final Object eventSource = new Object();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A finished task changes the credits, so the list reloads; removed with this fragment.
        EventCenter.addHandlerWithSource(eventSource, new PrizeCreditsStateListener(this));
        // 5 is a login, 10 an exchanged prize: both change the credits shown on top.
        EventBus.getInstance().register(5, this);
        EventBus.getInstance().register(10, this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setEmptyView("暂无奖品");
        startRefresh();
        requestData();
    }

    @Override
    public TextToolbarMenu createToolBar(FragmentActivity activity) {
        return new TextToolbarMenu(activity);
    }

    @Override
    protected void configTitleBar(TextToolbarMenu titleBar) {
        super.configTitleBar(titleBar);
        titleBar.setTitle("积分商城");
        titleBar.setTitleGravity(Gravity.CENTER);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_tt_data_list_fill;
    }

    @Override
    protected TTDataListView obtainTTDataList(View rootView) {
        return (TTDataListView) rootView.findViewById(R.id.tt_data_list);
    }

    @Override
    public void onListRefresh(List data) {
        requestData();
    }

    /**
     * The answer arrives as request 502 in onRequestSuccessOnUI.
     */
    public void requestData() {
        ManagerRegistry.findManager(CreditsApi.class).requestCreditsList();
    }

    @Override
    public void onRequestSuccessOnUI(ResponseEnvelope envelope, int requestTag) {
        super.onRequestSuccessOnUI(envelope, requestTag);
        if (requestTag == 502) {
            PrizeListInfo prizeListInfo = (PrizeListInfo) envelope.data;
            // The header row is always first; a guest sees it as the login prompt.
            List<Object> items = new ArrayList<>();
            if (prizeListInfo != null) {
                items.add(new PrizeInfo.NeedLogin(prizeListInfo.getUserName(), prizeListInfo.getUserCredits()));
                if (prizeListInfo.getGoodsList() != null) {
                    items.addAll(prizeListInfo.getGoodsList());
                }
            } else {
                items.add(new PrizeInfo.NeedLogin(null, 0));
            }
            setDataListAndRefresh(items);
            notifyRefreshFinish();
        }
    }

    /**
     * A guest cannot load the prizes; the header row then stays as the login prompt.
     */
    @Override
    public void onRequestFailureOnUI(FailureEnvelope envelope, int requestTag) {
        super.onRequestFailureOnUI(envelope, requestTag);
        if (requestTag == 502 && getDataList().isEmpty()) {
            List<Object> items = new ArrayList<>();
            items.add(new PrizeInfo.NeedLogin(null, 0));
            setDataListAndRefresh(items);
        }
        notifyRefreshFinish();
    }

    @Override
    public void call(Message message) {
        switch (message.what) {
            case 5:
            case 10:
                requestData();
                break;
            default:
                break;
        }
    }

    @NonNull
    @Override
    protected LinkedHashMap<Class, BaseRecyclerAdapter> getClassProvider() {
        LinkedHashMap<Class, BaseRecyclerAdapter> providers = new LinkedHashMap<>();
        providers.put(PrizeInfo.NeedLogin.class, new UserInfoAdapter(getActivity()));
        providers.put(PrizeInfo.class, new CreditsPrizeAdapter(getActivity()));
        return providers;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventCenter.removeSource(eventSource);
        EventBus.getInstance().unregister(this);
    }
}
