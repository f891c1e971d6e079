/*
 * Adds a title toolbar above or over a fragment's content view. createMyView gets a toolbar from
 * the subclass through createToolBar and makes this fragment its menu listener. wrapView then
 * stacks toolbar, optional divider and content in a vertical LinearLayout, or overlays the toolbar
 * on the content in a RelativeLayout when isToolBarFloat() is true. onCreate passes the arguments
 * to handleBundle, and onActivityCreated hands the toolbar, possibly null, to configTitleBar.
 */
package com.fenrelor.syb.app.toolbar.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import unnamed.BaseToolbarView;
import unnamed.OnMenuItemClickListener;
import unnamed.MenuItem;

/**
 * 最基本的添加ToolbarView的Fragment的父类
 *
 * @param <T> 需要泛型代替的ToolbarView
 */
public abstract class BaseToolbarFragment<T extends BaseToolbarView> extends LazyLoadFragment implements OnMenuItemClickListener {

    T toolbar;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup
            container,
                             @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected View createMyView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
        // createToolBar may return null for a fragment without a toolbar; then no toolbar view is
        // produced and configTitleBar later receives null.
        toolbar = createToolBar(getActivity());
        if (null == toolbar) {
            return null;
        }
        toolbar.setMenuItemListener(this);
        return toolbar.getToolbar();
    }

    @Override
    public View wrapView(View toolbarView, View contentView){
        // With no toolbar view the content is returned as is. Otherwise both wrappers insert
        // toolbar.getToolbar(), the field set in createMyView, rather than the toolbarView
        // argument.
        if(toolbarView == null){
            return contentView;
        }else{
            if (isToolBarFloat()) {
                return wrapByRelativeLayout(contentView);
            }else{
                return wrapByLinearLayout(contentView);
            }
        }
    }

    /**
     * 子类可以重写此方法，如果需要浮动的Toolbar，需要注意的是，contentView 需要切实可见，否则空白一片
     * @return boolean
     */
    protected boolean isToolBarFloat() {
        return false;
    }

    /**
     * 给CustomView加上上面的titleView
     *
     * @return View
     */
    private View wrapByLinearLayout(View contentView) {
        LinearLayout linearLayout = new LinearLayout(contentView.getContext());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.addView(toolbar.getToolbar(), toolbar.getDefaultLayoutParams());
        if (hasTitleBarDivider()) {
            linearLayout.addView(toolbar.getDivider());
        }
        linearLayout.addView(contentView);
        return linearLayout;
    }

    protected boolean hasTitleBarDivider(){
        return true;
    }

    private View wrapByRelativeLayout(View contentView) {
        RelativeLayout relativeLayout = new RelativeLayout(contentView.getContext());
        // Content is added first and the toolbar second, so the toolbar draws over the top of the
        // content instead of pushing it down.
        relativeLayout.addView(contentView);
        relativeLayout.addView(toolbar.getToolbar(), toolbar.getDefaultLayoutParams());
        return relativeLayout;
    }

    protected abstract T createToolBar(FragmentActivity activity);

    protected abstract void configTitleBar(T titleBarView);

    @Override
    public void onMenuItemClick(int subMenuItemIndex,MenuItem menuItem, View v) {
    }

    public T getToolbar() {
        return toolbar;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initTitleBar();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null when no arguments were set, so handleBundle overrides must accept
        // null.
        handleBundle(getArguments());
    }

    /**
     * 子类需要处理Bundle的话，复写这个函数
     * @param bundle Bundle
     */
    protected void handleBundle(Bundle bundle) {

    }

    /**
     * Package-private so the title bar subclasses in this package can install their back listener
     * before configTitleBar runs.
     */
    void initTitleBar(){
        configTitleBar(toolbar);
    }


}
