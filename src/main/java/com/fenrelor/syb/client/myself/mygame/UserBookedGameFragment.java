/*
 * Shows the signed-in user's booked games as one list in two headed sections, or a login prompt
 * for guests. Loading starts in onCreateViewLazy and again on every pull-to-refresh through
 * requestData. The reply for request id 32 arrives in onRequestSuccessOnUI, and updateData
 * rebuilds the shared data list from it. getClassProvider maps each item class in that list to an
 * adapter: a String is a section header, a GameInfo an online game, a BookingGameInfo a booking
 * not yet online, and UnLogin the login prompt. followGame opens a game's detail page.
 */
package com.fenrelor.syb.client.myself.mygame;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.fragment.SimpleMultiTypeListFragment;
import com.fenrelor.syb.model.BookingGameInfo;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.model.UserExtraInfo;
import com.fenrelor.syb.util.NavigationUtil;
import com.fenrelor.syb.util.base.EventCenter;
import com.fenrelor.syb.widget.list.TTDataListView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import unnamed.BookingFollowListener;
import unnamed.BookingGameAdapter;
import unnamed.BookingAttentionClickListener;
import unnamed.LoginPromptAdapter;
import unnamed.ManagerRegistry;
import unnamed.ResponseEnvelope;
import unnamed.SearchGameListAdapter;
import unnamed.FailureEnvelope;
import unnamed.TextHeaderAdapter;
import unnamed.UiUtils;
import unnamed.UserBookedAuthListener;
import unnamed.UserService;
import unnamed.ResourceUtil;
import unnamed.BaseRecyclerAdapter;

public class UserBookedGameFragment extends SimpleMultiTypeListFragment {
    /**
     * Bookings whose game is not online, from the latest non-empty reply. It is replaced by a new
     * list on each such reply and stays null until the first one.
     */
    public List<BookingGameInfo> unOnlineBookings;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered here rather than in the lazy setup, so the follow listener is active as soon
        // as the view exists, even before the page is first shown.
        EventCenter.addHandlerWithSource(this, new BookingFollowListener(this));
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);

        // Registered with this fragment as source, so the handler is tied to this fragment.
        EventCenter.addHandlerWithSource(this, new UserBookedAuthListener(this));

        TextView emptyTv = new TextView(getContext());
        Drawable reload = getActivity().getResources().getDrawable(
                R.drawable.empty_game_list);
        reload.setBounds(0, 0, reload.getIntrinsicWidth(),
                reload.getIntrinsicHeight());
        emptyTv.setCompoundDrawables(null, reload, null, null);
        emptyTv.setText("暂无预约");
        emptyTv.setTextColor(ResourceUtil.getColor(R.color.empty_text_gray));
        emptyTv.setTextSize(15f);
        emptyTv.setCompoundDrawablePadding(UiUtils.dpToPx(getActivity(), 17f));
        emptyTv.setGravity(Gravity.CENTER);
        // Sets this text view as the empty view, with the drawable above the text, for the case
        // where updateData passes null.
        setEmptyView(emptyTv,false);

        // The refresh indicator is shown first; requestData either ends it straight away for
        // guests or leaves it to the request callbacks.
        startRefresh();
        requestData();
    }



    /**
     * Guests never reach the network: the list is replaced by a single UnLogin item, which
     * LoginPromptAdapter renders as a login prompt. Signed-in users get their answer later in
     * onRequestSuccessOnUI or onRequestFailureOnUI.
     */
    public void requestData() {
        UserService userService = ManagerRegistry.findManager(UserService.class);
        if (!userService.isGuest()) {
            userService.requestUserBookedGame();
        } else {
            notifyRefreshFinish();
            getDataList().clear();
            getDataList().add(new UserExtraInfo.UnLogin());
            onDataChanged();
        }
    }

    @Override
    public void onRequestSuccessOnUI(ResponseEnvelope responseEnvelope, int requestId) {
        super.onRequestSuccessOnUI(responseEnvelope, requestId);

        switch (requestId) {
            case 32: {
                List<BookingGameInfo> dataList = (List<BookingGameInfo>) responseEnvelope.data;
                try {
                    updateData(dataList);
                } catch (Exception ex) {
                    setDataListAndRefresh(null);
                }
                break;
            }


            default:
                break;
        }
    }

    /**
     * Null or empty replies show the empty view. Otherwise each booking goes to one of two groups
     * by its game's isOnlineGameType. Online games are added as bare GameInfo objects; the others
     * stay as BookingGameInfo, so each group gets its own adapter. Example: bookings A(online),
     * B(not online), C(online) give the list [header, A, C, header, B], five items.
     */
    private void updateData(List<BookingGameInfo> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            setDataListAndRefresh(null);
            return;
        }

        List<GameInfo> onlineGames = new ArrayList<>();

        unOnlineBookings = new ArrayList<>();

        for (BookingGameInfo bookingGameInfo : dataList) {
            GameInfo info = bookingGameInfo.getGameInfo();
            if (info.isOnlineGameType()) {
                onlineGames.add(info);
            } else {
                unOnlineBookings.add(bookingGameInfo);
            }
        }
        getDataList().clear();
        // A header is added only when its section has entries, so there is never a header without
        // rows under it.
        if(!onlineGames.isEmpty()){
            getDataList().add("已上线");
            getDataList().addAll(onlineGames);
        }
        if (!unOnlineBookings.isEmpty()) {
            getDataList().add("未上线");
            getDataList().addAll(unOnlineBookings);
        }
        onDataChanged();
    }

    @Override
    public void onRequestFailureOnUI(FailureEnvelope textEnvelope, int requestId) {
        super.onRequestFailureOnUI(textEnvelope, requestId);
        switch (requestId) {
            case 32: {
                getContext();
                UiUtils.showToast("加载失败，请重试");
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected boolean needLazyLoad() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_full_list;
    }

    @Override
    protected TTDataListView obtainTTDataList(View rootView) {
        return (TTDataListView) rootView.findViewById(R.id.recycler_view);
    }

    @Override
    protected void onVisibleNotFirst() {
    }

    /**
     * Refresh always reloads from scratch, so the current list passed in is ignored.
     */
    @Override
    public void onListRefresh(List dataList) {
        requestData();
    }

    @NonNull
    @Override
    protected LinkedHashMap<Class, BaseRecyclerAdapter> getClassProvider() {
        // LinkedHashMap keeps the order in which the types are registered.
        LinkedHashMap<Class, BaseRecyclerAdapter> classToAdapter = new LinkedHashMap<>();
        classToAdapter.put(String.class, new TextHeaderAdapter());
        BookingGameAdapter bookingGameAdp = new BookingGameAdapter(getActivity());
        // Taps on the booking rows are routed back to this fragment through the listener.
        bookingGameAdp.followListener = new BookingAttentionClickListener(this);
        classToAdapter.put(BookingGameInfo.class, bookingGameAdp);
        classToAdapter.put(UserExtraInfo.UnLogin.class, new LoginPromptAdapter());
        // Online games reuse the search list adapter, with its fixed label string.
        classToAdapter.put(GameInfo.class, new SearchGameListAdapter(getActivity(), "已预约"));
        return classToAdapter;
    }

    @Override
    protected FrameLayout.LayoutParams generateDefaultParams() {
        FrameLayout.LayoutParams lp=new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        lp.gravity=Gravity.CENTER;
        return lp;
    }

    /**
     * Null is ignored. The last argument passed to toNewGameDetail is always the opposite of
     * getUserBookingStatus: true when the user is not booked, false when booked.
     */
    public final void followGame(BookingGameInfo bookingGameInfo) {
        if (bookingGameInfo == null) {
            return;
        }
        int gameId = bookingGameInfo.getGameInfo().getGameId();
        if (!bookingGameInfo.getUserBookingStatus()) {
            NavigationUtil.getInstance().toNewGameDetail(getActivity(), gameId, true);
        } else {
            NavigationUtil.getInstance().toNewGameDetail(getActivity(), gameId, false);
        }
    }



}
