/*
 * Base fragment that logs each lifecycle step and ties event and request handling to that
 * lifecycle. It registers with EventCenter as a handler from onCreate to onDestroy. It removes its
 * event sources when the view is destroyed, and also on every pause if
 * willRemoveEventSourceOnPause says so, re-adding them through addEvents on resume. It cancels its
 * RequestManager requests along with the view. Request results arrive through the final
 * IRequestResultEvent methods, which forward to the overridable OnUI hooks only while the fragment
 * is added.
 */
package com.fenrelor.syb.app.toolbar.fragment;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.TTBaseFragment;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.fenrelor.syb.app.BaseActivity;
import com.fenrelor.syb.http.IRequestResultEvent;
import com.fenrelor.syb.util.NavigationUtil;
import com.fenrelor.syb.util.base.EventCenter;
import com.fenrelor.syb.volley1.request.RequestManager;

import unnamed.Logger;
import unnamed.ManagerRegistry;
import unnamed.ResponseEnvelope;
import unnamed.CompletionEnvelope;
import unnamed.FailureEnvelope;
import unnamed.UiUtils;
import unnamed.UserService;

/**
 * Fragment的基类
 *
 */
public class BaseFragment extends TTBaseFragment implements IRequestResultEvent{
    /**
     * Set once the view exists and cleared when it is destroyed; it keeps setUserVisibleHint from
     * calling visibleToUpdate while no view exists.
     */
    boolean viewCreated = false;
    /**
     * True from onPause until the next onResume; subclasses read it through isPaused.
     */
    private boolean paused = false;

    /**
     * 此处添加Fragment通用的内容
     *
     * @param savedInstanceState saveInstanceState
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //配置fragment不需要showtitlebar 的时候会用到这里，用于隐藏status bar
        if (willHideStatusBar()) {
            setStatusBarTranslucentUpperAPI19();
        }
        Logger.info(myTag, myTag + " onActivityCreated");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.info(myTag, myTag + " onCreate " + (savedInstanceState == null));
        // Registered here and removed only in onDestroy, so the fragment stays a handler while its
        // view is destroyed and rebuilt.
        EventCenter.addHandler(this);
    }

    /**
     * API 19 及以上使状态栏透明，否则全屏，并让内容不再适配系统窗口
     */
    private void setStatusBarTranslucentUpperAPI19() {
        // Dereferences getActivity() directly, so it needs an attached activity; its only caller
        // is onActivityCreated. KITKAT is API 19, where FLAG_TRANSLUCENT_STATUS is available;
        // older devices hide the status bar with FLAG_FULLSCREEN instead.
        Window window = getActivity().getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        ViewGroup contentView =
                (ViewGroup) getActivity().findViewById(android.R.id.content);
        // Turning off fitsSystemWindows on the content root's first child stops it from padding
        // itself below the status bar, so content draws underneath; an empty content frame is
        // skipped.
        if (contentView.getChildAt(0) != null) {
            ViewCompat.setFitsSystemWindows(contentView.getChildAt(0), false);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Logger.info(myTag, myTag + " onStart");
    }

    @Override
    public void onStop() {
        super.onStop();
        Logger.info(myTag, myTag + " onStop");
    }

    protected boolean isPaused() {
        return paused;
    }

    /**
     * Hook called from onResume only when willRemoveEventSourceOnPause returns true, so a subclass
     * that drops its event source on pause can register it again here.
     */
    protected void addEvents() {
    }

    /**
     * Fragment 被挂起时是否要移除 EventSource 。
     *
     * @return true，移除事件处理；false：不移除。
     */
    protected boolean willRemoveEventSourceOnPause() {
        return false;
    }

    protected boolean willHideStatusBar() {
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.info(myTag, myTag + " onPause");
        paused = true;
        // When the hook returns true, sources are removed on every pause and addEvents runs on
        // every resume, including the first one.
        if (willRemoveEventSourceOnPause())
            EventCenter.removeSource(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.info(myTag, myTag + " onResume");
        paused = false;
        if (willRemoveEventSourceOnPause())
            addEvents();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Logger.info(myTag, myTag + " onDestroyView");
        viewCreated = false;
        // Event sources and requests registered against this fragment go away with the view, so
        // their callbacks cannot touch views that no longer exist.
        EventCenter.removeSource(this);
        RequestManager.getRequestManager().cancelRequest(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Logger.info(myTag, myTag + " onViewCreated");
        viewCreated = true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Logger.info(myTag, myTag + " onAttach");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Logger.info(myTag, myTag + " onDetach");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Logger.info(myTag, "setUserVisibleHint");
        // The hint can arrive before onViewCreated or after onDestroyView; all three checks must
        // pass before visibleToUpdate runs.
        if (viewCreated && isVisibleToUser && isAdded()) {
            visibleToUpdate();
        }
    }

    public void visibleToUpdate() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.info(myTag, myTag + " onDestroy");
        EventCenter.removeHandler(this);
    }

    protected void setSoftInputMode(int softInputMode) {
        getActivity().getWindow().setSoftInputMode(softInputMode);
    }

    /**
     * 写入固定的占位键值后再保存状态
     *
     * @param outState outState
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The fixed entry guarantees outState holds at least one key before super adds the rest.
        final String workaround_for_bug_19917_key = "WORKAROUND_FOR_BUG_19917_KEY";
        outState.putString(workaround_for_bug_19917_key,
                "WORKAROUND_FOR_BUG_19917_VALUE");
        super.onSaveInstanceState(outState);
    }

    public void finishActivity() {
        FragmentActivity activity = getActivity();
        if (null != activity) {
            activity.finish();
        }
    }

    /**
     * Returns the host activity cast to T, or null when detached; the tClass argument is not
     * consulted.
     */
    public <T extends BaseActivity> T getActivity(Class<T> tClass) {
        T activity = null;
        try {
            activity = (T) getActivity();
        } catch (Exception e) {

        }
        return activity;
    }

    public BaseActivity getBaseAcitivity() {
        return getActivity(BaseActivity.class);
    }

    /**
     * @return 当前是否登陆
     */
    public boolean checkLogin() {
        final boolean isLogin;
        // A guest user is sent to the login screen as a side effect, so callers only need to stop
        // their own action when this returns false.
        if (ManagerRegistry.findManager(UserService.class).isGuest()) {
            NavigationUtil.getInstance().toLogin(getActivity(), true);
            isLogin = false;
        } else {
            isLogin = true;
        }
        return isLogin;
    }

    @Override
    public final void onRequestSuccess(final ResponseEnvelope requestEnvelope) {
        //必须要在请求回来的时候判断isAdded。
        if (isAdded()) {
            // Results arriving after the fragment has left its activity are dropped, so the OnUI
            // hooks run only while added; the request's tag is passed on so one fragment can tell
            // its requests apart.
            onRequestSuccessOnUI(requestEnvelope, requestEnvelope.request.getTag());
        }
    }

    @Override
    public final void onRequestFailure(final FailureEnvelope failureEnvelope) {
        if (isAdded()) {
            onRequestFailureOnUI(failureEnvelope, failureEnvelope.request.getTag());
        }
    }

    @Override
    public final void onRequestCompleted(final CompletionEnvelope completionEnvelope) {
        if (isAdded()) {
            onRequestCompletedOnUI(completionEnvelope, completionEnvelope.request.getTag());
        }
    }

    public void onRequestSuccessOnUI(final ResponseEnvelope requestEnvelope, int requestTag) {
        // The default success handling only dismisses the loading dialog; an override that skips
        // super must dismiss it itself.
        UiUtils.dismissLoadingDialog();
    }

    public void onRequestFailureOnUI(final FailureEnvelope failureEnvelope, int requestTag) {
        UiUtils.dismissLoadingDialog();
        // A failure dismisses the dialog, then reports the envelope's code and token through
        // UiUtils against the host activity.
        UiUtils.showRequestError(getActivity(), failureEnvelope.code, failureEnvelope.token);
    }

    public void onRequestCompletedOnUI(final CompletionEnvelope completionEnvelope, int requestTag) {
    }

}
