/*
 * Base activity that runs a fixed setup order in onCreate: a pre-super hook, EventCenter
 * registration, intent handling, the content view, an optional fragment, a subclass hook, an
 * optional translucent status bar, and finally an idle callback. By default the page layout is
 * wrapped in a vertical LinearLayout, and fitsSystemWindows is applied to that wrapper. The
 * storage and kickout handlers are registered in onResume under private source objects and removed
 * again in onPause; onDestroy removes every remaining registration and cancels requests. The
 * request callbacks are final: they drop results once the activity is finishing, then pass the
 * request code to overridable *OnUI methods.
 */
package com.fenrelor.syb.app;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.MessageQueue;
import android.support.annotation.ColorRes;
import android.support.annotation.LayoutRes;
import android.support.v4.view.ViewCompat;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import com.fenrelor.syb.R;
import com.fenrelor.syb.http.IRequestResultEvent;
import com.fenrelor.syb.manager.event.INotEnoughStorageEvent;
import com.fenrelor.syb.util.NavigationUtil;
import com.fenrelor.syb.util.base.EventCenter;
import com.fenrelor.syb.volley1.request.RequestManager;

import org.aspectj.runtime.reflect.Factory;
import unnamed.AuthEventListener;
import unnamed.ManagerRegistry;
import unnamed.NotEnoughStorageListener;
import unnamed.ResponseEnvelope;
import unnamed.StatAspect;
import unnamed.StatusBarHelper;
import unnamed.CompletionEnvelope;
import unnamed.FailureEnvelope;
import unnamed.UiUtils;
import unnamed.UserService;
import unnamed.Logger;
import org.aspectj.lang.JoinPoint;

public abstract class BaseActivity extends AppCompatActivity implements MessageQueue.IdleHandler, IRequestResultEvent {
    /**
     * Set to the android.R.id.content frame in setContentView(int), then replaced by the
     * LinearLayout whenever wrapping happens, so after setup it normally holds the wrapper.
     */
    protected ViewGroup contentView;

    /**
     * getClass() gives the runtime subclass, so each screen logs under its own simple name.
     */
    public String logTag;

    /**
     * Private key for EventCenter, so removeSource(baseEventSource) removes only the storage
     * handler and leaves handlers keyed by this activity in place.
     */
    private final Object baseEventSource = new Object();

    /**
     * A separate key for the kickout handler, so it can be removed without touching the base
     * events.
     */
    private final Object kickoutEventSource = new Object();

    // not enough storage
    private INotEnoughStorageEvent storageEventHandler = new NotEnoughStorageListener(this);


    public BaseActivity() {
        logTag = getClass().getSimpleName();

    }


    /**
     * Hook that runs before super.onCreate, so nothing has been restored and no view exists yet.
     */
    protected void beforeOnCreate(Bundle savedInstanceState) { }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        beforeOnCreate(savedInstanceState);
        super.onCreate(savedInstanceState);

        // Logs true for a fresh creation and false when the activity is recreated from saved
        // state.
        Logger.info(logTag, logTag + " onCreate " + (savedInstanceState == null));

        // The activity stays registered as a handler until onDestroy, across pause and resume.
        EventCenter.addHandler(this);

        Intent intent = getIntent();

        handleIntent(intent);

        setContentView();

        // Must follow setContentView so the fragment container already exists when the fragment is
        // added.
        addFragment(savedInstanceState);

        onActivityCreate(savedInstanceState);

        // Runs after the content is set, because it clears fitsSystemWindows on the content
        // frame's first child, which must already be there.
        if (willHideStatusBar()) {
            setStatusBarTranslucentUpperAPI19();
        }

        /** Note: Ensure to request data when UI finished drawing */
        Looper.myQueue().addIdleHandler(this);
    }

    protected void onActivityCreate(Bundle savedInstanceState) { }


    @Override
    protected void onStart() {

        super.onStart();

        // Runs on every start, including a return from the background.
        ManagerRegistry.findManager(UserService.class).refreshAccessTokenIfNeeded();

        Logger.info(logTag, logTag + " onStart");
    }

    /**
     * Describes the execution of onResume; it is built once when the class loads.
     */
    private static final JoinPoint.StaticPart joinPoint;

    static {
        Factory j = new Factory("BaseActivity.java", BaseActivity.class);
        joinPoint = j.makeSJP("method-execution", j.makeMethodSig("4", "onResume",
                "com.fenrelor.syb.app.BaseActivity", "",
                "", "", "void"), 94);
    }

    @Override
    protected void onResume() {

        // Creates a join point for this call from the static part on every resume.
        Factory.makeJP(joinPoint, this, this);

        super.onResume();
        Logger.info(logTag, "onResume");

        // These registrations pair with the removals in onPause, so they are re-added on each
        // resume.
        addBaseEvents();

        addUserKickoutEvents();

        // Handlers keyed by this activity are re-added only when onPause removed them; otherwise
        // they stay registered from the first time until onDestroy.
        if (willRemoveEventSourceOnPause()) {
            addEvents();
        }

        StatAspect.getInstance().onResume(this);
    }

    @Override
    public boolean queueIdle() {
        requestDataOnDrawed();
        // Returning false removes the idle handler after its first run, so requestDataOnDrawed
        // runs once per onCreate, when the main queue first goes idle.
        return false;
    }

    public void requestDataOnDrawed() { /** Do nothing */}

    @Override
    protected void onPause() {

        super.onPause();
        Logger.info(logTag, logTag + " onPause");

        if (willRemoveEventSourceOnPause()) {
            // Removes every handler registered with this activity as the source, but only for
            // subclasses that opt in.
            EventCenter.removeSource(this);
        }

        removeBaseEvents();
        removeUserKickoutEvents();

        StatAspect.getInstance().onPause(this);
    }

    @Override
    protected void onStop() {

        super.onStop();
        Logger.info(logTag, logTag + " onStop");
    }

    @Override
    protected void onDestroy() {
        Logger.info(logTag, logTag + " onDestroy");
        // 在Activity销毁时隐藏输入法
        View view = getCurrentFocus();
        if (view != null) {
            // Hides the keyboard through the focused view's window token; when nothing has focus,
            // this step is skipped.
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

        // Tears down in order: event sources, the handler itself, manager callbacks, then pending
        // requests tied to this activity, all before super.onDestroy.
        EventCenter.removeSource(this);

        EventCenter.removeHandler(this);

        ManagerRegistry.removeCallbacks(this);

        RequestManager.getRequestManager().cancelRequest(this);

        super.onDestroy();
    }

    protected void setContentView(){
        // Only a positive id is inflated; the default of 0 leaves the view to the subclass or to
        // addFragment.
        if(getLayoutId() > 0){
            Logger.info(logTag,"setContentView");
            setContentView(getLayoutId());
        }
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        contentView = (ViewGroup) findViewById(android.R.id.content);
        // Inflating against the content frame without attaching gives the root its layout params;
        // the result is then wrapped and handed to super.
        super.setContentView(wrapContentView(getLayoutInflater().inflate(layoutResID, contentView, false), null));

        // 设置是否在系统窗口内显示
        setFitsSystemWindows(getDefaultFitsSystemWindows());
    }

    @Override
    public void setContentView(View view) {
        // The View overloads take the same wrapping path, so the default fitsSystemWindows value
        // is applied however the content is set.
        super.setContentView(wrapContentView(view, null));
        setFitsSystemWindows(getDefaultFitsSystemWindows());
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(wrapContentView(view, params));
        setFitsSystemWindows(getDefaultFitsSystemWindows());
    }

    protected void setFitsSystemWindows(boolean fitsSystemWindows) {
        ViewGroup mContentParent = (ViewGroup) findViewById(android.R.id.content);
        // The first child of the content frame is the wrapper, or the page view itself when
        // wrapping is off; if the frame is empty, nothing happens.
        View wrapChild = mContentParent.getChildAt(0);
        if (null != wrapChild) {
            if (ViewCompat.getFitsSystemWindows(wrapChild) == fitsSystemWindows) {
                Logger.logFormat(logTag, "skip for the same status %b", fitsSystemWindows);
            } else {
                wrapChild.setFitsSystemWindows(fitsSystemWindows);
            }
        }
    }

    protected View wrapContentView(View view, ViewGroup.LayoutParams params) {
        if (params != null) {
            // The params go on the inner view before wrapping, so they stay with the page view,
            // and the wrapper is passed on without params.
            view.setLayoutParams(params);
        }
        if (willNeedWrapLinearLayout()) {
            view = wrapByLinearLayout(view);
        }
        return view;
    }

    private View wrapByLinearLayout(View view) {
        LinearLayout v = new LinearLayout(view.getContext());
        // contentView is set before initToolBar, so anything a subclass adds to it there comes
        // before the page view in the vertical layout.
        contentView = v;
        v.setOrientation(LinearLayout.VERTICAL);

        initToolBar();

        v.addView(view);
        return v;
    }

    private void addFragment(Bundle savedInstance) {
        Fragment fragment = onFragmentCreate();
        if (fragment != null) {
            // With no layout id, a stock container layout is loaded so getFragmentContainerId has
            // a view to add into.
            if (getLayoutId() == 0) {
                setContentView(R.layout.fragment_content_container);
            }

            // On recreation the fragment manager restores saved fragments itself, so adding again
            // would duplicate them; the newly created fragment is then unused.
            if (savedInstance == null) {
                willCommitAddFragmentTransaction(fragment);

                // The fragment is tagged with its simple class name, so it can later be found by
                // that tag.
                getSupportFragmentManager().beginTransaction()
                        .add(getFragmentContainerId(), fragment, fragment.getClass().getSimpleName()).commit();
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // A reused activity gets its new intent through the same hook as in onCreate.
        handleIntent(intent);
    }
    protected int getFragmentContainerId() {
        return R.id.fragmentContainer;
    }

    protected void handleIntent(final Intent intent) { /** Do nothing */}

    protected void initToolBar() { /** Do nothing */}

    protected boolean getDefaultFitsSystemWindows() {
        return true;
    }

    protected int getLayoutId() {
        return 0;
    }

    protected Fragment onFragmentCreate() {
        return null;
    }

    protected void willCommitAddFragmentTransaction(Fragment fragment) {

    }

    @ColorRes
    public int getStatusBarColor() {
        // Default color for compatTopStatusBar; subclasses override this or pass a color id to the
        // public overload.
        return R.color.red;
    }

    private void compatTopStatusBar() {
        compatTopStatusBarInternal(getStatusBarColor());
    }

    public void compatTopStatusBar(@ColorRes int colorId) {
        compatTopStatusBarInternal(colorId);
    }

    protected void compatTopStatusBarInternal(@ColorRes int colorId) {
        StatusBarHelper.setStatusBarColor(this, colorId);
    }

    private void addBaseEvents() {

        // The same handler instance is registered on every resume and removed on every pause.
        EventCenter.addHandlerWithSource(baseEventSource, storageEventHandler);
    }

    private void removeBaseEvents() {

        EventCenter.removeSource(baseEventSource);
    }

    protected boolean willRemoveEventSourceOnPause() {

        return false;
    }

    protected void addEvents() { /** Do nothing */}

    protected void addUserKickoutEvents() {

        // A new AuthEventListener is made on each resume, but only for screens that override
        // needLogin to return true.
        if (needLogin()) {
            // user kickout event
            EventCenter.addHandlerWithSource(kickoutEventSource, new AuthEventListener(this));
        }
    }

    private void removeUserKickoutEvents() {

        EventCenter.removeSource(kickoutEventSource);
    }

    protected boolean needLogin() {
        return false;
    }

    protected boolean checkIsLoginAndGo(Context context){
        boolean isLogin = true;
        UserService userService = ManagerRegistry.findManager(UserService.class);
        // For a guest, this opens the login screen and returns false so the caller can stop;
        // otherwise it returns true without navigating.
        if(userService.isGuest()){
            isLogin = false;
            NavigationUtil.getInstance().toLogin(context, true);
        }
        return isLogin;
    }


    @Override
    public final void onRequestSuccess(final ResponseEnvelope result) {
        // Once the activity is finishing, the result is dropped, so the *OnUI methods never run on
        // a closing screen.
        if (isFinishing()) {
            return;
        }
        onRequestSuccessOnUI(result, result.request.getRequestCode());
    }

    @Override
    public final void onRequestFailure(final FailureEnvelope result) {
        if (isFinishing()) {
            return;
        }

        onRequestFailureOnUI(result, result.request.getRequestCode());
    }

    @Override
    public final void onRequestCompleted(final CompletionEnvelope result) {
        if (isFinishing()) {
            return;
        }

        onRequestCompletedOnUI(result, result.request.getRequestCode());
    }

    /**
     * Overrides should call super to keep the loading dialog dismissal.
     */
    public void onRequestSuccessOnUI(ResponseEnvelope result, int requestCode) {
        UiUtils.dismissLoadingDialog();
    }

    public void onRequestFailureOnUI(FailureEnvelope result, int requestCode) {
        UiUtils.dismissLoadingDialog();
        // Failures also show an error built from the result's code and token.
        UiUtils.showRequestError(this, result.code, result.token);
    }

    public void onRequestCompletedOnUI(CompletionEnvelope result, int requestCode) {
    }

    /**
     *
     * 4.4 透明状态栏
     */
    protected void setStatusBarTranslucentUpperAPI19() {
        Window window = getWindow();
        // API 19 and up get a translucent status bar; older versions fall back to full screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Translucent status bar
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        // set the top view in the content to fitSystemWindow false, to let the
        // content under the transparent bar.
        ViewGroup mContentParent = (ViewGroup) findViewById(android.R.id.content);
        // With fitsSystemWindows cleared on the top child, content draws under the bar; a later
        // setContentView sets the default value again.
        if (mContentParent.getChildAt(0) != null) {
            ViewCompat.setFitsSystemWindows(mContentParent.getChildAt(0), false);
        }

    }


    /**
     * reset the status bar from transparent to normal state
     */
    protected void resetStatusBarTranslucent() {

        Window window = getWindow();
        // Clears whichever flag setStatusBarTranslucentUpperAPI19 added on this API level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // clear translucent status bar
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        // set the top view in the content to fitSystemWindow true again
        ViewGroup mContentParent = (ViewGroup) findViewById(android.R.id.content);

        if (mContentParent.getChildAt(0) != null) {
            // Restores fitsSystemWindows so content is laid out below the status bar again.
            ViewCompat.setFitsSystemWindows(mContentParent.getChildAt(0), true);
        }

    }


    /**
     *
     * <pre>
     * 4.4 透明状态栏。 </pre>
     */
    protected boolean willHideStatusBar() {
        // Checked only once, in onCreate.
        return false;
    }

    /**
     *
     * <pre>
     * 外界不要调用此方法。某些使用到viewGroup  setfitSystemWindows 功能的控件，返回false。  </pre>
     */
    protected boolean willNeedWrapLinearLayout() {
        // Returning false skips the wrapper, so initToolBar is not called and contentView stays
        // the content frame.
        return true;
    }

}
