/*
 * Edits the user's nickname. The current name arrives as the "extra_title" intent extra; when it
 * is non-empty, it prefills the field and the keyboard is forced open. The confirm button is
 * enabled only while the field is not blank. The text watcher and the save listener both receive
 * this activity, which exposes nickNameEdit publicly.
 */
package com.fenrelor.syb.client.myself;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.activity.TextTitleBarActivity;

import unnamed.TextToolbarMenu;
import unnamed.NickNameTextWatcher;
import unnamed.NickNameSaveClickListener;
import unnamed.StringUtil;

public class SetNickNameActivity extends TextTitleBarActivity {

    private Button confirmButton;
    public EditText nickNameEdit;

    private String initialNickName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without an intent, initialNickName stays null, which the isEmpty check below treats as
        // no prefill.
        if (getIntent() != null) {
            initialNickName = getIntent().getStringExtra("extra_title");
        }

        setContentView(R.layout.activity_set_nickname);
        confirmButton = (Button)findViewById(R.id.confirm);
        nickNameEdit = (EditText)findViewById(R.id.nickname);
        if (!StringUtil.isEmpty(initialNickName)) {
            nickNameEdit.setText(initialNickName);
            showSoftInputFromWindow(this, nickNameEdit);
        }
        // Added after setText, so prefilling the old name does not trigger the watcher.
        nickNameEdit.addTextChangedListener(new NickNameTextWatcher(this));
        confirmButton.setOnClickListener(new NickNameSaveClickListener(this));

        // Sets the initial state: a prefilled name such as "Tom" enables the button, while a
        // missing extra leaves it disabled.
        updateConfirmBtnState();
    }


    /**
     * The view is made focusable before requestFocus, because a view that cannot take focus
     * ignores that request; the window's soft-input mode then asks for the keyboard to be shown.
     */
    public static void showSoftInputFromWindow(Activity activity, EditText editText) {

        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        activity.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

    }

    public final void updateConfirmBtnState() {

        String nickName = nickNameEdit.getText().toString();

        if (StringUtil.isBlank(nickName)) {
            confirmButton.setEnabled(false);
            confirmButton.setBackgroundResource(R.drawable.btn_disable_red);
            confirmButton.setTextColor(getResources().getColor(R.color.textcolor_gray_d4d4d4));
        } else {
            confirmButton.setEnabled(true);
            confirmButton.setBackgroundResource(R.drawable.btn_enable_red);
            confirmButton.setTextColor(getResources().getColor(R.color.textcolor_gray_d4d4d4));
        }
    }

    @Override
    protected void configTitleBar(TextToolbarMenu bar) {
        bar.setTitle("昵称");
        bar.setTitleGravity(Gravity.CENTER);
    }
}
