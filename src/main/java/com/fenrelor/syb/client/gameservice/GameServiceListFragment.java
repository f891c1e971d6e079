/*
 * Shows one day's list of game servers, chosen by the ServiceRankHandler given to newInstance. The
 * list loads lazily: when its view is first created it shows the refresh state and asks
 * GameDataService for the list by the handler's tab key, and pull-to-refresh asks again. Responses
 * arrive in onRequestSuccessOnUI. A response is taken only when its request id is 308 and its
 * serverType parameter equals this tab's key, so each tab ignores responses meant for the other.
 * updateData moves installed games to the front, gathers up to ten recommended entries into one
 * leading row, sorts the rest with ServiceTimeComparator and adds them after that row.
 */
package com.fenrelor.syb.client.gameservice;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.fragment.SimpleMultiTypeListFragment;
import com.fenrelor.syb.model.GameServiceInfo;
import com.fenrelor.syb.model.GameServiceInfoList;
import com.fenrelor.syb.widget.list.TTDataListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import junit.framework.Assert;

import unnamed.BaseRecyclerAdapter;
import unnamed.GameDataService;
import unnamed.GameServiceAdapter2;
import unnamed.GameServiceRecommAdapter;
import unnamed.ListUtil;
import unnamed.LoadMoreAdapter;
import unnamed.ManagerRegistry;
import unnamed.ApkInstaller;
import unnamed.ResponseEnvelope;
import unnamed.ServiceTimeComparator;
import unnamed.ServiceRankHandler;
import unnamed.ServiceTypeComparator;

public class GameServiceListFragment extends SimpleMultiTypeListFragment {

    private Comparator<GameServiceInfo> comparator = new ServiceTypeComparator(this);
    /**
     * Set through newInstance or setDayType and required by onCreate.
     */
    private ServiceRankHandler dayType;

    public static GameServiceListFragment newInstance(ServiceRankHandler type) {
        GameServiceListFragment fragment = new GameServiceListFragment();
        // The handler is stored in a field on the instance, not in an argument bundle.
        fragment.setDayType(type);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws junit's AssertionFailedError when the fragment was created without a handler.
        Assert.assertNotNull(dayType);
    }

    @Override
    protected void onCreateViewLazy(Bundle saveInstanceState) {
        super.onCreateViewLazy(saveInstanceState);
        // The empty text is set before the first request, so it is in place if the result has no
        // entries.
        setEmptyView("暂无开服");
        startRefresh();
        requestServiceList();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_vertical_data_list;
    }

    @Override
    protected boolean needLazyLoad() {
        return true;
    }

    @Override
    @NonNull
    protected TTDataListView obtainTTDataList(View rootView) {
        return (TTDataListView) rootView.findViewById(R.id.data_list);
    }

    @Override
    public void onListRefresh(List list) {
        requestServiceList();
    }

    @Override
    @NonNull
    protected LinkedHashMap<Class, BaseRecyclerAdapter> getClassProvider() {
        LoadMoreAdapter adapter = getAdapter();
        // Binders are chosen by the model class of each row: the grouped recommendation row and
        // the single server rows both get the same day handler.
        adapter.registerBinder(GameServiceInfoList.class, new GameServiceRecommAdapter(getActivity(), dayType));
        adapter.registerBinder(GameServiceInfo.class, new GameServiceAdapter2(getActivity(), dayType));
        return null;
    }

    private void requestServiceList() {
        GameDataService gameDataService = ManagerRegistry.findManager(GameDataService.class);
        gameDataService.requestGameServiceList(dayType.getTabKey());
    }

    @Override
    public void onRequestSuccessOnUI(ResponseEnvelope responseEnvelope, int reqId) {
        super.onRequestSuccessOnUI(responseEnvelope, reqId);
        switch (reqId) {
            case 308:
                // Both tabs send request 308, so only the serverType sent with the request tells
                // which tab the response belongs to.
                String serverType = responseEnvelope.request.getParams().get("serverType");
                if (serverType != null && serverType.equals(dayType.getTabKey())) {
                    updateData((GameServiceInfoList) responseEnvelope.data);

                }
                break;
        }
    }

    private void updateData(GameServiceInfoList data) {
        // The rows are cleared first, so a null or empty response leaves no stale entries.
        getDataList().clear();
        if (data != null && data.getServiceInfoList() != null) {
            // Move installed games to the front of the list
            List<GameServiceInfo> serviceInfoList = data.getServiceInfoList();
            Iterator<GameServiceInfo> iterator = serviceInfoList.iterator();
            ArrayList<GameServiceInfo> installedList = new ArrayList<>();
            while (iterator.hasNext()) {
                GameServiceInfo gameServiceInfo = iterator.next();
                // Installed entries are taken out in list order and tagged with type -1 so the
                // recommendation pass picks them, then reinserted at the head; null entries stay
                // put for the next loop to drop.
                if (gameServiceInfo != null && ApkInstaller.isInstalled(gameServiceInfo.getGameBundleId())) {
                    gameServiceInfo.setGameServiceType(-1);
                    installedList.add(gameServiceInfo);
                    iterator.remove();
                }
            }
            if(!installedList.isEmpty()){
                // For example, with [A, B, C] and only C installed the list becomes [C, A, B].
                serviceInfoList.addAll(0,installedList);
            }
        }
        List<GameServiceInfo> gameServiceInfoList = data != null ? data.getServiceInfoList() : null;
        if (gameServiceInfoList != null && !ListUtil.isEmpty(gameServiceInfoList)) {
            List<GameServiceInfo> recommList = new ArrayList<>();
            final int LIST_SIZE_LIMIT = 10;

            // One pass drops null entries and moves entries of type 1, 2 or -1 into recommList
            // until it holds ten, then stops; with twelve eligible entries the first ten form the
            // row and the last two stay among the sorted rows, as do any nulls after the stop.
            Iterator<GameServiceInfo> it = gameServiceInfoList.iterator();
            while (it.hasNext()) {
                GameServiceInfo item = it.next();
                if (item == null) {
                    it.remove();
                    continue;
                }
                if ((item.getGameServiceType() == 1
                        || item.getGameServiceType() == 2
                        || item.getGameServiceType() == -1)
                        && recommList.size() < LIST_SIZE_LIMIT) {
                    recommList.add(item);
                    it.remove();
                }
                if (recommList.size() >= LIST_SIZE_LIMIT) {
                    break;
                }
            }
            // The recommendation row goes first whenever the response had entries, even if it
            // ended up holding none.
            getDataList().add(new GameServiceInfoList(recommList));
            // Sorting happens after the moves, so the installed-first order survives only inside
            // the recommendation row; the remaining rows follow the comparator.
            Collections.sort(gameServiceInfoList, new ServiceTimeComparator(this));
            getDataList().addAll(gameServiceInfoList);
            onDataChanged();
        } else {
            // An absent or empty list is handed to the base class as null.
            setDataListAndRefresh(null);
        }
    }

    public void setDayType(ServiceRankHandler dayType) {
        this.dayType = dayType;
    }
}
