/*
 * Username and password registration form. Two text watchers and an editor action listener are
 * built with this fragment. updateConfirmBtnState enables the confirm button only when both fields
 * are non-empty. register shows a loading indicator and calls UserService.register with cell id 1,
 * passing AccountRegisterCallback for the reply.
 */
package com.fenrelor.syb.client.myself;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.fragment.BaseFragment;

import unnamed.AccountRegisterEditorListener;
import unnamed.AccountRegisterFirstWatcher;
import unnamed.AccountRegisterSecondWatcher;
import unnamed.AccountRegisterCallback;
import unnamed.AccountRegisterClickListener;
import unnamed.ManagerRegistry;
import unnamed.UserService;
import unnamed.StringUtil;
import unnamed.UiUtils;

public class RegisterWithAccountFragment extends BaseFragment {

    public EditText usernameEdit;
    public EditText passwordEdit;
    public Button confirmButton;

    private TextView agreementText;

    public RegisterWithAccountFragment() {
    }

    public static RegisterWithAccountFragment newInstance() {
        RegisterWithAccountFragment fragment = new RegisterWithAccountFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.register_with_account, container, false);

        initView(rootView);
        // Must run after initView, since it reads the fields and button that initView assigns; it
        // sets the button's starting state.
        updateConfirmBtnState();

        return rootView;
    }

    private void initView(View view) {
        passwordEdit = (EditText) view.findViewById(R.id.reg_input_password);
        passwordEdit.setOnEditorActionListener(new AccountRegisterEditorListener(this));

        usernameEdit = (EditText) view.findViewById(R.id.reg_input_username);
        usernameEdit.addTextChangedListener(new AccountRegisterFirstWatcher(this));
        passwordEdit.addTextChangedListener(new AccountRegisterSecondWatcher(this));

        confirmButton = (Button) view.findViewById(R.id.confirm_btn);
        confirmButton.setOnClickListener(clickListener);

        // In both registration fragments this row's text is R.string.register_with_phone. The
        // characters from index 11 to the end get a light blue colour and an underline; a string
        // shorter than 11 characters would make setSpan throw.
        TextView registerWidthAccountText = (TextView) view.findViewById(R.id.user_name_register);
        registerWidthAccountText.setOnClickListener(clickListener);
        registerWidthAccountText.setVisibility(View.VISIBLE);

        SpannableStringBuilder spannable = new SpannableStringBuilder(getString(R.string
                .register_with_phone));
        spannable.setSpan(new ForegroundColorSpan(getResources()
                .getColor(R.color.light_blue)), 11, getString(R.string.register_with_phone).length(), Spannable
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new UnderlineSpan(), 11, getString(R.string.register_with_phone).length(), 0);

        registerWidthAccountText.setText(spannable);
        agreementText = (TextView) view.findViewById(R.id.user_agreement_btn);
        agreementText.setOnClickListener(clickListener);
    }

    /**
     * Enabled needs both fields to be non-empty. Only the enabled state and the background differ
     * between the branches; the text colour is the same.
     */
    public final void updateConfirmBtnState() {
        boolean isEmpty = StringUtil.isEmpty(usernameEdit.getText().toString());
        isEmpty = isEmpty || StringUtil.isEmpty(passwordEdit.getText().toString());
        if (isEmpty) {
            confirmButton.setEnabled(false);
            confirmButton.setBackgroundResource(R.drawable.frame_button_normal_solid);
            confirmButton.setTextColor(getResources().getColor(R.color.white_90_transparent));
        } else {
            confirmButton.setEnabled(true);
            confirmButton.setBackgroundResource(R.drawable.frame_button_press_solid);
            confirmButton.setTextColor(getResources().getColor(R.color.white_90_transparent));
        }
    }

    /**
     * A field initializer, so it is built at construction and already exists when initView
     * attaches it, even though it is declared below.
     */
    View.OnClickListener clickListener = new AccountRegisterClickListener(this);

    /**
     * client fills the fourth argument of UserService.register; the phone fragment passes its
     * verification code in that slot, with cell id 2 in place of 1.
     */
    public final void register(String username, String password, String client) {
        UiUtils.showLoading(getContext());
        UserService service = ManagerRegistry.findManager(UserService.class);
        int cell_id = 1;
        service.register(cell_id, username, password, client, new AccountRegisterCallback(this, this));
    }

}
