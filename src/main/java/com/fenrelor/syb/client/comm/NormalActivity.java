package com.fenrelor.syb.client.comm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.fenrelor.syb.app.BaseActivity;

import unnamed.BackPressInterceptor;
import unnamed.Logger;
import unnamed.StringUtil;

/**
 * <p/>
 * 方便用于实现独立的Fragment.
 */
public class NormalActivity extends BaseActivity {

    /**
     * Builds the content fragment from the class name in "extra_fragment_class". With no name it
     * returns null. If the class can't be loaded it logs, finishes the activity and returns null.
     * If instantiation fails it also returns null.
     */
    @Override
    protected Fragment onFragmentCreate() {
        Intent intent = getIntent();
        Fragment f = null;
        String className = intent.getStringExtra("extra_fragment_class");

        if (!StringUtil.isEmpty(className)) {
            Class<? extends Fragment> fragmentClass;
            try {
                // Class.forName throws for an unknown name. The catch covers that and any other
                // lookup failure.
                fragmentClass = (Class<? extends Fragment>) Class.forName(className);
            } catch (Exception e) {
                Logger.log(logTag, String.format("fragment for name error (%s)", className));
                e.printStackTrace();
                finish();
                return f;
            }

            f = newFragment(fragmentClass, intent);
        }

        return f;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    /**
     * Needs a public no-argument constructor. Any exception during creation is caught and turns
     * into a null result rather than a crash. The fragment receives all intent extras as its
     * arguments, including the class name key itself.
     */
    private <T extends Fragment> T newFragment(Class<T> fragmentClass, Intent intent) {
        T f = null;
        try {
            f = fragmentClass.newInstance();
            f.setArguments(intent.getExtras());
        } catch (Exception e) {
            e.printStackTrace();
            f = null;
        }
        return f;
    }

    /**
     * Only the class name is set, so callers add any further extras before starting the activity;
     * those become the fragment's arguments.
     */
    public static Intent newIntent(Context context, Class<? extends Fragment> fragmentClass) {
        Intent i = new Intent(context, NormalActivity.class);
        i.putExtra("extra_fragment_class", fragmentClass.getName());
        return i;
    }

    @Override protected boolean getDefaultFitsSystemWindows() {
        return true;
    }

    @Override public void onBackPressed() {
        Fragment contentFragment = getSupportFragmentManager().findFragmentById(getFragmentContainerId());

        // The checks short-circuit. The fragment's onBackPressed is asked only if the fragment
        // exists and implements BackPressInterceptor, and a true return consumes the back press.
        if (contentFragment == null
                || !(contentFragment instanceof BackPressInterceptor)
                || !((BackPressInterceptor) contentFragment).onBackPressed(this)) {//没有实现BackPressInterceptor接口或者不拦截BackPress
            super.onBackPressed();
        }
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 转发OnActivityResult 到ContentFragment
        Fragment contentFragment = getSupportFragmentManager().findFragmentById(getFragmentContainerId());
        // The fragment is looked up in the container, so this forwards results only when a content
        // fragment was created.
        if (contentFragment != null) {
            contentFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override protected void onResume() {
        super.onResume();

    }

    @Override protected void onPause() {
        super.onPause();

    }
}
