/*
 * Opens a Fragment whose class is chosen at run time. newIntent stores the Fragment's class name
 * as an Intent extra. onFragmentCreate reads that name back, loads the class by reflection, and
 * builds it through instantiateFragment, which hands it every Intent extra as arguments. An
 * unknown class name finishes the Activity and returns null. A failure to construct the Fragment
 * also returns null.
 */
package com.fenrelor.syb.client.comm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.fenrelor.syb.app.BaseActivity;

import unnamed.Logger;

/**
 * 运行Intent中指定的Fragment的Activity
 */
public class DetailActivity extends BaseActivity {
    /**
     * Stores the class name rather than the Class object, so only a String travels in the Intent;
     * onFragmentCreate turns it back into a class.
     */
    public static Intent newIntent(Context context, Class<? extends Fragment> fragmentClass) {
        Intent intent = new Intent(context, DetailActivity.class);
        intent.putExtra("extra_fragment_class", fragmentClass.getName());
        return intent;
    }

    @Nullable
    @Override
    protected final Fragment onFragmentCreate() {
        Intent intent = getIntent();
        String fragmentName = intent.getStringExtra("extra_fragment_class");
        Class<Fragment> fragmentClass = null;
        try {
            // The cast is unchecked: a name that resolves to a class that is not a Fragment is not
            // caught here.
            fragmentClass = (Class<Fragment>) Class.forName(fragmentName);
        } catch (ClassNotFoundException e) {
            Logger.d(logTag, String.format("fragment for name error (%s)", fragmentName));
            e.printStackTrace();
            //出错就退出啦，不然空引用了
            finish();
            // finish() has already been requested, so returning null avoids building anything for
            // this Activity.
            return null;
        }

        return instantiateFragment(fragmentClass, intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    private static <T extends Fragment> T instantiateFragment(Class<T> fragmentClass, Intent intent) {
        T fragment = null;
        try {
            // newInstance needs an accessible no-argument constructor; any exception here,
            // including one thrown from setArguments, ends in a null result.
            fragment = fragmentClass.newInstance();
            // The whole extras bundle becomes the Fragment's arguments, so the
            // "extra_fragment_class" entry is passed along too.
            fragment.setArguments(intent.getExtras());
        } catch (Exception e) {
            e.printStackTrace();
            fragment = null;
        }
        return fragment;
    }

    @Override protected final boolean willNeedWrapLinearLayout() {
        return true;
    }
}
