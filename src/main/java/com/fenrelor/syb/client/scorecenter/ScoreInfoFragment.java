/*
 * Shows the user's score register information as a single list row, with an icon-and-text view for
 * the empty state. It requests the data on lazy creation, on pull-to-refresh, and again after
 * several kinds of successful request and after an EventBus message 10 carrying a PrizeInfo. A
 * type 406 success shows the reward message as a dialog or a toast before reloading. Registration
 * follows the lifecycle: the EventBus callback is added in onActivityCreated and removed in
 * onDestroy, while an auth handler is added once, on the first onStart.
 */
package com.fenrelor.syb.client.scorecenter;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.fragment.SimpleMultiTypeListFragment;
import com.fenrelor.syb.manager.event.IScoreTaskRefreshEvent;
import com.fenrelor.syb.model.PrizeInfo;
import com.fenrelor.syb.model.ScoreRegisterClickInfo;
import com.fenrelor.syb.model.ScoreRegisterInfo;
import com.fenrelor.syb.util.base.EventCenter;
import com.fenrelor.syb.widget.list.TTDataListView;

import java.util.LinkedHashMap;
import java.util.List;

import unnamed.EventBus;
import unnamed.MessageCallback;
import unnamed.ScoreRegisterAdapter;
import unnamed.ScoreInfoFragmentAuthListener;
import unnamed.FailureEnvelope;
import unnamed.ResponseEnvelope;
import unnamed.ManagerRegistry;
import unnamed.UserService;
import unnamed.ResourceUtil;
import unnamed.UiUtils;
import unnamed.DialogFactory;
import unnamed.BaseRecyclerAdapter;

public class ScoreInfoFragment extends SimpleMultiTypeListFragment implements MessageCallback {

    /**
     * Arguments are set to an empty Bundle; nothing here reads them.
     */
    public static ScoreInfoFragment newInstance() {
        ScoreInfoFragment fragment = new ScoreInfoFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        TextView emptyTv = new TextView(getContext());
        Drawable drawable = getActivity().getResources().getDrawable(R.drawable.empty_score_center);
        // setCompoundDrawables draws with the drawable's current bounds, so they are set to the
        // intrinsic size first; without this the icon would have zero size.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());

        emptyTv.setCompoundDrawables(null, drawable, null, null);
        emptyTv.setText("暂无数据");
        emptyTv.setTextColor(ResourceUtil.getColor(R.color.text_score_empty));
        emptyTv.setTextSize(15f);
        // The gap between icon and text is 17 units scaled by screen density.
        emptyTv.setCompoundDrawablePadding(UiUtils.densityScale(getActivity(), 17f));
        emptyTv.setGravity(Gravity.CENTER);
        setEmptyView(emptyTv, false);
        startRefresh();
        requestData();
    }

    public void requestData() {
        ManagerRegistry.getManager(UserService.class).requestScoreRegisterInfo();
    }

    /**
     * The prize details are ignored; any exchange simply reloads the register information.
     */
    public void onEventExchanged(PrizeInfo prizeInfo) {
        requestData();
    }

    @Override
    public void onRequestSuccessOnUI(ResponseEnvelope successEnvelope, int requestType) {
        super.onRequestSuccessOnUI(successEnvelope, requestType);
        switch (requestType) {
            case 401:
                ScoreRegisterInfo scoreRegisterInfo = (ScoreRegisterInfo) successEnvelope.data;
                // The whole payload is one ScoreRegisterInfo, which becomes the single list row.
                updateData(scoreRegisterInfo);
                break;
            case 406:
                ScoreRegisterClickInfo registerClickInfo = (ScoreRegisterClickInfo) successEnvelope.data;
                // Reward style 2 shows the message in a score gift dialog; any other value shows
                // it as a toast. Both paths then reload.
                if (registerClickInfo.getRewardStyle() == 2) {
                    DialogFactory.createScoreGiftDialog(false, registerClickInfo.getRewardMessage())
                            .show(getActivity().getSupportFragmentManager(), null);
                }else{
                    getContext();
                    UiUtils.showToast(registerClickInfo.getRewardMessage());
                }
                requestData();

                break;
            // These three types share one branch through fall-through, each only triggering a
            // reload.
            case 402:
            case 407:
            case 408:
                requestData();
                break;
            default:
                break;
        }
    }

    /**
     * Despite its name the parameter is one object; afterwards the data list holds exactly that
     * one element.
     */
    private void updateData(ScoreRegisterInfo infoList) {
        getDataList().clear();
        getDataList().add(infoList);
        onDataChanged();
    }

    @Override
    public void onRequestFailureOnUI(FailureEnvelope failureEnvelope, int requestType) {
        super.onRequestFailureOnUI(failureEnvelope, requestType);
        switch (requestType) {
            case 401:
                getContext();
                UiUtils.showToast("加载失败，请重试");
                break;
            case 406:
                getContext();
                UiUtils.showToast("加载失败，请重试");
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_score_list;
    }

    @Override
    protected TTDataListView obtainTTDataList(View inflateView) {
        return (TTDataListView) inflateView.findViewById(R.id.tt_list_view);
    }

    @Override
    public void onListRefresh(List dataList) {
        requestData();
        // Besides reloading its own row, a refresh notifies IScoreTaskRefreshEvent clients through
        // onScoreTaskRefresh with no arguments.
        EventCenter.notifyClients(IScoreTaskRefreshEvent.class,"onScoreTaskRefresh");
    }

    @NonNull
    @Override
    protected LinkedHashMap<Class, BaseRecyclerAdapter> getClassProvider() {
        LinkedHashMap<Class, BaseRecyclerAdapter> mapper = new LinkedHashMap<Class, BaseRecyclerAdapter>();
        // Only ScoreRegisterInfo has an adapter, matching the single item updateData adds.
        mapper.put(ScoreRegisterInfo.class, new ScoreRegisterAdapter(getActivity()));
        return mapper;
    }

    @Override
    protected FrameLayout.LayoutParams generateDefaultParams() {
        FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The default content is centred both ways, unlike the top-offset layout of the new-user
        // list.
        p.gravity = Gravity.CENTER;
        return p;
    }

    @Override
    protected boolean needLazyLoad() {
        return true;
    }


    @Override
    protected void onVisibleNotFirst() {

    }
    /**
     * onStart runs on every return to the foreground; this flag keeps the auth handler from being
     * added more than once.
     */
    private boolean authHandlerAdded;

    @Override
    public void onStart() {
        super.onStart();
        // Added once, on the first onStart, with the activity as the source.
        if (!authHandlerAdded) {
            authHandlerAdded = true;
            EventCenter.addHandlerWithSource(getActivity(),new ScoreInfoFragmentAuthListener( this));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void call(Message msg) {
        // Only what equal to 10 is handled, matching the key registered in onActivityCreated; its
        // obj must be a PrizeInfo or the cast fails.
        switch (msg.what) {
            case 10:
                onEventExchanged((PrizeInfo) msg.obj);
                break;
            default:
                break;
        }
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cast selects the register overload that takes a MessageCallback; the matching
        // unregister is in onDestroy.
        EventBus.getInstance().register(10, (MessageCallback) this);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getInstance().unregister((MessageCallback) this);
    }

}
