/*
 * Signs a user in with account and password, prefilling the last account that UserService
 * remembers. Intent extras set backToLastActivity, a targetMethod name and a methodParams array,
 * which is rebuilt with this activity in front. These fields are public alongside the inputs and
 * button, for the click, editor-action and text-watcher classes that hold this activity.
 * updateLoginBtnState enables the login button only while both fields are non-blank, and onDestroy
 * broadcasts the login state to IAuthEvent clients.
 */
package com.fenrelor.syb.client.myself;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.activity.TextTitleBarWithTStyleActivity;
import com.fenrelor.syb.manager.event.IAuthEvent;
import com.fenrelor.syb.util.NavigationUtil;
import com.fenrelor.syb.util.base.EventCenter;

import unnamed.LoginClickListener2;
import unnamed.LoginEditorActionListener;
import unnamed.LoginTextWatcherOne;
import unnamed.LoginTextWatcherTwo;
import unnamed.ManagerRegistry;
import unnamed.MenuItem;
import unnamed.StringUtil;
import unnamed.TextToolbarMenu;
import unnamed.UserService;

public class LoginActivity extends TextTitleBarWithTStyleActivity {
    public boolean backToLastActivity;
    public EditText accountEdit;
    public EditText passwordEdit;
    public String targetMethod;
    public Object[] methodParams;
    public Button loginButton;
    View.OnClickListener clickListener = new LoginClickListener2(this);

    @Override
    protected void onCreate(Bundle bundle) {
        // Extras are read before super.onCreate, so they are already set when base-class setup
        // runs.
        this.backToLastActivity = getIntent().getBooleanExtra("backToLastActivity", false);
        this.targetMethod = getIntent().getStringExtra("targetMethod");
        Bundle bundleExtra = getIntent().getBundleExtra("methodParams");
        if (bundleExtra != null) {
            Object[] passedParams = (Object[]) bundleExtra.getSerializable("methodParams");
            if (passedParams != null) {
                // this activity goes first, followed by the passed parameters
                this.methodParams = new Object[passedParams.length + 1];
                this.methodParams[0] = this;
                System.arraycopy(passedParams, 0, this.methodParams, 1, passedParams.length);
            }
        }
        super.onCreate(bundle);
        setContentView(R.layout.layout_activity_login);
        initView();
        // Runs after initView, so a prefilled account with an empty password still starts with the
        // button disabled.
        updateLoginBtnState();
    }

    @Override
    protected void configTitleBar(TextToolbarMenu titleBarMenu) {
        titleBarMenu.setTitle("登录");
        titleBarMenu.setTitleGravity(17);
        titleBarMenu.addMenuText("注册");
    }

    @Override
    public void onMenuItemClick(int menuId, MenuItem menuItem, View view) {
        // menuId is ignored, so any title-bar menu item opens registration.
        NavigationUtil.getInstance().toRegister(this);
    }

    private void initView() {
        findViewById(R.id.forget_password_textView).setOnClickListener(this.clickListener);
        this.loginButton = (Button) findViewById(R.id.button_login);
        this.loginButton.setOnClickListener(this.clickListener);
        this.accountEdit = (EditText) findViewById(R.id.edit_account);
        this.passwordEdit = (EditText) findViewById(R.id.edit_password);
        this.passwordEdit.setOnEditorActionListener(new LoginEditorActionListener(this));
        String lastLoginAccount = ManagerRegistry.findManager(UserService.class).getLastLoginAccount();
        // The cursor is placed after the prefilled account; the text watchers are added
        // afterwards, so the prefill does not trigger them.
        if (!StringUtil.isBlank(lastLoginAccount)) {
            this.accountEdit.setText(lastLoginAccount);
            this.accountEdit.setSelection(lastLoginAccount.length());
        }
        this.accountEdit.addTextChangedListener(new LoginTextWatcherOne(this));
        this.passwordEdit.addTextChangedListener(new LoginTextWatcherTwo(this));
    }

    public final void updateLoginBtnState() {
        // A blank account or a blank password disables the button and switches it to the disabled
        // background; both filled re-enables it.
        if (StringUtil.isBlank(this.accountEdit.getText().toString()) || StringUtil.isBlank(this.passwordEdit.getText().toString())) {
            this.loginButton.setEnabled(false);
            this.loginButton.setBackgroundResource(R.drawable.login_button_bg_disable);
            return;
        }
        this.loginButton.setEnabled(true);
        this.loginButton.setBackgroundResource(R.drawable.login_button_bg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Sent on every destroy, whether or not a login happened: the first value is true when
        // UserService no longer reports a guest, and the second is always true.
        EventCenter.notifyClients(IAuthEvent.class, "onUserLoginStateChange", new Object[]{!ManagerRegistry.findManager(UserService.class).isGuest(), true});
    }
}
