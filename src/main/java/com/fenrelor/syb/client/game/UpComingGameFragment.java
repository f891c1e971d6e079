/*
 * Builds the upcoming-games screen, a list of one UpComingRankGameList block and BookingGameInfo
 * rows, bound through a RecyclerBuilder. onCreateView inflates the layout, sets up the builder and
 * registers the follow and login event handlers. onActivityCreated then shows the loading state
 * and asks GameDataService for the home info through an UpComingHomeInfoCallback built with this
 * fragment. followGame opens a game's detail page and passes whether the user still has to book
 * it.
 */
package com.fenrelor.syb.client.game;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.fragment.BaseFragment;
import com.fenrelor.syb.model.BookingGameInfo;
import com.fenrelor.syb.model.UpComingRankGameList;
import com.fenrelor.syb.util.NavigationUtil;
import com.fenrelor.syb.util.base.EventCenter;
import com.fenrelor.syb.widget.list.TTDataListView;

import java.util.ArrayList;
import java.util.List;

import unnamed.BookingGameAdapter;
import unnamed.GameDataService;
import unnamed.GameFollowListener;
import unnamed.HomeRefreshListener;
import unnamed.LoginStateListener2;
import unnamed.ManagerRegistry;
import unnamed.RecyclerBuilder;
import unnamed.RecyclerBuilderImpl;
import unnamed.RecyclerView2;
import unnamed.UpComingFollowCallback;
import unnamed.UpComingHomeInfoCallback;
import unnamed.UpComingRankAdapter;

public class UpComingGameFragment extends BaseFragment {

    /**
     * Assigned in initView. onActivityCreated uses it, which is safe only because onCreateView
     * runs initView first.
     */
    public RecyclerBuilder adapter;
    /**
     * This same list instance is handed to the builder in initView, so its contents are the rows
     * the builder works from.
     */
    public List<Object> dataList = new ArrayList<>();

    public List<BookingGameInfo> bookingGames = new ArrayList<>();

    public UpComingRankGameList rankGameList;
    private RecyclerView2 dataListView;

    public static UpComingGameFragment newInstance() {
        return new UpComingGameFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_up_coming_game, container, false);
        initView(view);
        initEvent();
        return view;
    }

    /**
     * 初始化事件监听
     */
    private void initEvent() {
        // Both handlers are registered with this fragment as their source.
        EventCenter.addHandlerWithSource(this, new GameFollowListener(this));
        EventCenter.addHandlerWithSource(this, new LoginStateListener2(this));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        adapter.showLoading();
        requestHomeInfo();
    }

    private void initView(View view) {
        // The view is cast to TTDataListView, so the layout's list_layout must be one, and it is
        // stored as a RecyclerView2.
        dataListView = (TTDataListView) view.findViewById(R.id.list_layout);
        adapter = new RecyclerBuilderImpl(dataListView);
        BookingGameAdapter bookingAdapter = new BookingGameAdapter(getActivity());
        // Follow clicks on booking rows come back to this fragment through UpComingFollowCallback.
        bookingAdapter.followListener = new UpComingFollowCallback(this);
        adapter.setData(dataList)
                .setRefreshListener(new HomeRefreshListener(this))
                .bindItemType(UpComingRankGameList.class, new UpComingRankAdapter(getActivity()))
                .bindItemType(BookingGameInfo.class, bookingAdapter);

    }

    public final void followGame(BookingGameInfo bookingGameInfo) {
        if (bookingGameInfo != null) {
            // A BookingGameInfo with null game info fails here; only a null booking is skipped.
            int gameId = bookingGameInfo.getGameInfo().getGameId();
            // An unbooked game opens its detail page with true and a booked one with false, so a
            // booking status of false passes true.
            if (!bookingGameInfo.getUserBookingStatus()) {  //  将要预约
                NavigationUtil.getInstance().toNewGameDetail(getActivity(), gameId, Boolean.valueOf(true));
            } else {
                NavigationUtil.getInstance().toNewGameDetail(getActivity(), gameId, Boolean.valueOf(false));
            }

        }
    }

    /**
     * 获取即将开服首页信息
     */
    public final void requestHomeInfo() {
        // Each UpComingHomeInfoCallback receives this fragment for both of its arguments.
        ManagerRegistry.getManager(GameDataService.class).requestUpComingHomeInfo(new UpComingHomeInfoCallback(this, this));
    }
}
