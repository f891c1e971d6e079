/*
 * Defers building a fragment's content until it first becomes visible, and keeps visibility in
 * sync with nested fragments. With needLazyLoad() true, onCreateView returns a FrameLayout holding
 * a placeholder. onVisible later calls onCreateViewLazy once, where subclasses call setContentView
 * to replace the placeholder, and each later showing calls onVisibleNotFirst. Visibility combines
 * the user-visible hint with the resumed state: onResume, onPause and setUserVisibleHint report
 * changes to onVisibleToUserChanged. FragmentVisibilityState stores the waiting flag used to park
 * and restore child fragments while their parent is hidden.
 */
package com.fenrelor.syb.app.toolbar.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.fenrelor.syb.R;

import java.util.List;

import unnamed.FragmentVisibilityState;
import unnamed.Logger;
import unnamed.VisibilityCallback;

public class LazyLoadFragment extends BaseFragment implements VisibilityCallback {
    /**
     * Set only by onVisibleToUserChanged; onActivityCreated reads it to decide whether to call
     * onVisible.
     */
    private boolean visibleToUser = false;

    /**
     * Never reset, so onCreateViewLazy runs at most once per instance.
     */
    private boolean lazyLoaded = false; //保证ViewPager载入的第一页时会调用

    /**
     * Holds the placeholder until lazy content replaces it; created once and reused by later
     * onCreateView calls.
     */
    private FrameLayout contentContainer;

    /**
     * Exists only when needLazyLoad() was true at construction; every use below is guarded by
     * needLazyLoad().
     */
    FragmentVisibilityState lazyLoadHelper;

    public LazyLoadFragment() {
        // needLazyLoad() runs here, before subclass field initializers, so an override must return
        // a value that does not depend on instance fields.
        if (needLazyLoad()) {
            lazyLoadHelper = new FragmentVisibilityState(this, this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (needLazyLoad()) {
            if (null == contentContainer) {
                contentContainer = new FrameLayout(inflater.getContext());
                contentContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                //容器中先放入一个占位 View
                View v = inflater.inflate(R.layout.layout_placehoder,null);
                contentContainer.addView(v);
            }
            //这里必须用getUserVisibleHint();
            if (getUserVisibleHint() && !lazyLoaded) {
                // When the page is already visible at creation, content is built at once;
                // otherwise it waits for onVisible.
                lazyArguments = savedInstanceState;
                onCreateViewLazy(savedInstanceState);
                lazyLoaded = true;
            }
            return contentContainer;
        } else {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
    }

    private Bundle lazyArguments;

    protected void onCreateViewLazy(Bundle savedInstanceState) {
    }

    protected final void setContentView(int layoutResId) {
        // Without lazy loading, or before onCreateView has made the container, both setContentView
        // overloads do nothing. Each call replaces whatever the container held, starting with the
        // placeholder.
        if (needLazyLoad() && null != contentContainer) {
            contentContainer.removeAllViews();
            View contentView = LayoutInflater.from(getContext()).inflate(layoutResId, contentContainer, false);
            contentContainer.addView(contentView);
        }
    }

    protected final void setContentView(View contentView) {
        if (needLazyLoad() && null != contentContainer) {
            contentContainer.removeAllViews();
            contentContainer.addView(contentView);
        }
    }

    protected boolean needLazyLoad() {
        return false;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (needLazyLoad()) {
            FragmentVisibilityState helper = this.lazyLoadHelper;
            //父 Fragment 不可见时，先挂起自身的可见状态
            if (helper.fragment.getUserVisibleHint()) {
                Fragment parentFragment = helper.fragment.getParentFragment();
                if (parentFragment != null && !parentFragment.getUserVisibleHint()) {
                    // Example: a child starts visible inside a hidden parent tab, so it is marked
                    // waiting and its hint drops to false; the parent's later
                    // setUserVisibleHint(true) restores it. callSuperSetUserVisibleHint keeps this
                    // change from cascading to this fragment's own children.
                    helper.callback.setWaitingShowToUser(true);
                    helper.callback.callSuperSetUserVisibleHint(false);
                }
            }
            // In lazy mode onVisible runs here only if a change was already reported; usually
            // onResume, which follows this callback, triggers it. Without lazy loading onVisible
            // is called but, having no container, does nothing unless overridden.
            if (!visibleToUser) {
                return;
            }
        }

        onVisible();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needLazyLoad()) {
            FragmentVisibilityState helper = this.lazyLoadHelper;
            // Resume and pause count as visibility changes only for the page whose hint is true,
            // so hidden pages stay untouched.
            if (helper.fragment.getUserVisibleHint()) {
                helper.callback.onVisibleToUserChanged(true, true);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (needLazyLoad()) {
            FragmentVisibilityState helper = this.lazyLoadHelper;
            if (helper.fragment.getUserVisibleHint()) {
                helper.callback.onVisibleToUserChanged(false, true);
            }
        }
    }

    /**
     * Fragment 可见性发生改变，同时切换子 Fragment 的可见性状态。
     *
     * @param isVisibleToUser 是否对用户可见
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (needLazyLoad()) {
            FragmentVisibilityState helper = this.lazyLoadHelper;
            // Before resume the change is not reported here; onResume reports it later.
            if (helper.fragment.isResumed()) {
                helper.callback.onVisibleToUserChanged(isVisibleToUser, false);
            }
            if (helper.fragment.getActivity() != null) {
                List<Fragment> fragments = helper.fragment.getChildFragmentManager().getFragments();
                // Children are touched only once an activity is attached. Showing restores
                // children parked as waiting; hiding parks every currently visible
                // VisibilityCallback child, so the next show brings back exactly those. Each
                // child's setUserVisibleHint repeats this for its own children.
                if (isVisibleToUser) {
                    if (fragments != null && fragments.size() > 0) {
                        for (Fragment fragment : fragments) {
                            if (fragment instanceof VisibilityCallback) {
                                VisibilityCallback callback = (VisibilityCallback) fragment;
                                if (callback.isWaitingShowToUser()) {
                                    callback.setWaitingShowToUser(false);
                                    fragment.setUserVisibleHint(true);
                                }
                            }
                        }
                    }
                } else if (fragments != null && fragments.size() > 0) {
                    for (Fragment fragment : fragments) {
                        if (fragment instanceof VisibilityCallback) {
                            VisibilityCallback callback = (VisibilityCallback) fragment;
                            if (fragment.getUserVisibleHint()) {
                                callback.setWaitingShowToUser(true);
                                fragment.setUserVisibleHint(false);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void setWaitingShowToUser(boolean waitingShowToUser) {
        if (needLazyLoad()) {
            lazyLoadHelper.waitingShowToUser = waitingShowToUser;
        }
    }

    @Override
    public boolean isWaitingShowToUser() {
        // Always false without lazy loading, so a parent never restores such a child.
        return needLazyLoad() ? lazyLoadHelper.waitingShowToUser : false;
    }

    /**
     * 当前页是否可见
     */
    public boolean isVisibleToUser() {
        // Visible means resumed with a true hint; without lazy loading this always returns false.
        boolean visible = false;
        if (needLazyLoad()) {
            FragmentVisibilityState helper = this.lazyLoadHelper;
            if (helper.fragment.isResumed() && helper.fragment.getUserVisibleHint()) {
                visible = true;
            }
        }
        return visible;
    }

    @Override
    public void callSuperSetUserVisibleHint(boolean isVisibleToUser) {
        if (needLazyLoad()) {
            super.setUserVisibleHint(isVisibleToUser);
        }
    }

    @Override
    public void onVisibleToUserChanged(boolean isVisibleToUser, boolean invokeInternalMethod) {
        Logger.debug(myTag, "i am change visible");
        if (!needLazyLoad()) {
            return;
        }
        // Every true report calls onVisible, so it runs on each resume of the current page and
        // each time the page is shown while resumed.
        if (isVisibleToUser) {
            visibleToUser = true;
            onVisible();
        } else {
            visibleToUser = false;
        }
    }

    protected void onVisible() {
        //初始化页面数据
        Logger.debug(myTag, "i am on Visible");
        // The first call with a container builds content through onCreateViewLazy and later calls
        // go to onVisibleNotFirst; without a container, as when lazy loading is off, neither runs.
        if (!lazyLoaded && null != contentContainer) {
            onCreateViewLazy(lazyArguments);
            lazyLoaded = true;
        } else if (null != contentContainer) {
            onVisibleNotFirst();
        }
    }

    protected void onVisibleNotFirst() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
