/*
 * Hosts the phone and account registration fragments in one container and switches between them by
 * hiding and showing, never by replacing. initFragment reuses fragments found by tag and adds any
 * that are missing, and always starts on the phone form. The toolbar menu item and
 * changerRegisterContent flip the visible form and update the title and right button text. When
 * the activity is destroyed and the user is no longer a guest, it notifies IAuthEvent clients of a
 * login state change.
 */
package com.fenrelor.syb.client.myself;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.activity.TextTitleBarWithTStyleActivity;
import com.fenrelor.syb.manager.event.IAuthEvent;
import com.fenrelor.syb.util.base.EventCenter;

import unnamed.MenuItem;
import unnamed.TextToolbarMenu;
import unnamed.ManagerRegistry;
import unnamed.UserService;
import unnamed.StatisticsUtil;

public class RegisterActivity extends TextTitleBarWithTStyleActivity {

    private RegisterWithPhoneFragment phoneFragment;
    private RegisterWithAccountFragment accountFragment;

    /**
     * Compared by identity with phoneFragment to decide which way the menu toggle goes.
     */
    private Fragment currentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register_layout);

        initFragment();
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatisticsUtil.onPageStart(this, "RegisterActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatisticsUtil.onPageEnd(this, "RegisterActivity");
    }

    private void initFragment() {
        FragmentManager fm = getSupportFragmentManager();
        phoneFragment = (RegisterWithPhoneFragment) fm.findFragmentByTag("register_with_phone");
        accountFragment = (RegisterWithAccountFragment) fm.findFragmentByTag("register_with_account");
        FragmentTransaction transaction = fm.beginTransaction();
        // Each is added once (restored instances are reused); later switches only hide and show them.
        if (phoneFragment == null) {
            phoneFragment = RegisterWithPhoneFragment.newInstance();
            transaction.add(R.id.registerContainer, phoneFragment, "register_with_phone");
        }
        if (accountFragment == null) {
            accountFragment = RegisterWithAccountFragment.newInstance();
            transaction.add(R.id.registerContainer, accountFragment, "register_with_account");
        }

        // The phone form is shown on every create, even if restored fragments had the account form
        // visible.
        transaction.hide(accountFragment);
        transaction.show(phoneFragment);
        currentFragment = phoneFragment;
        transaction.commit();
    }

    @Override
    protected void configTitleBar(TextToolbarMenu toolbarMenu) {
        // Matches the phone form, which initFragment shows first.
        toolbarMenu.setTitle("手机号注册");
        toolbarMenu.setTitleSize(17);
    }

    @Override
    public void onMenuItemClick(int menuId, MenuItem item, View menuView) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // The right button always names the form that is not showing, so pressing it switches to
        // that form.
        if (currentFragment == phoneFragment) {
            transaction.hide(phoneFragment);
            transaction.show(accountFragment);
            currentFragment = accountFragment;
            setRightButtonText("手机号注册");
            setTitle("用户名注册");
        } else {
            transaction.hide(accountFragment);
            transaction.show(phoneFragment);
            currentFragment = phoneFragment;
            setRightButtonText("用户名注册");
            setTitle("手机号注册");
        }

        transaction.commit();
    }

    /**
     * type names the form being left: "register_with_phone" switches to the account form, and
     * "register_with_account" switches to the phone form. Any other value commits an empty
     * transaction, and a null type throws on equals.
     */
    public void changerRegisterContent(String type) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (type.equals("register_with_phone")) {
            transaction.hide(phoneFragment);
            transaction.show(accountFragment);
            currentFragment = accountFragment;
            setRightButtonText("手机号注册");
            setTitle("用户名注册");
        } else if (type.equals("register_with_account")) {
            transaction.hide(accountFragment);
            transaction.show(phoneFragment);
            currentFragment = phoneFragment;
            setRightButtonText("用户名注册");
            setTitle("手机号注册");
        }
        transaction.commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        UserService service = ManagerRegistry.findManager(UserService.class);
        // Only a user who is no longer a guest as the activity closes triggers the login-state
        // notification.
        if (!service.isGuest()) {

            EventCenter.notifyClients(IAuthEvent.class, "onUserLoginStateChange", true, true);

        }
    }
}
