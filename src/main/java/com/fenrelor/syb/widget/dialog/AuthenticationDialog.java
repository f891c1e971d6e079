/*
 * Builds a title-less form in code that asks for a real name and an ID-card number. On submit both
 * fields are trimmed and checked. Empty input only shows a toast. Otherwise the shared
 * AuthenticationNavListener runs, and then UserService.authentication is called with an
 * AuthenticationResultCallback that holds this dialog and its activity. onDismiss passes the close
 * on to onDismissListener.
 */
package com.fenrelor.syb.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.AuthenticationNavListener;
import unnamed.AuthenticationResultCallback;
import unnamed.ManagerRegistry;
import unnamed.UiUtils;
import unnamed.UserService;

/**
 * 实名认证弹窗：输入真实姓名和身份证号后提交认证，认证成功后关闭。
 * The views are built in code.
 */
public class AuthenticationDialog extends BaseDialogFragment {
    private static final String LOADING_TEXT = "正在认证...";

    public DialogInterface.OnDismissListener onDismissListener;
    private EditText nameEdit;
    private EditText idCardEdit;

    /**
     * The dialog argument is not read, so every call returns the same constant text.
     */
    public static String getLoadingText(AuthenticationDialog dialog) {
        return LOADING_TEXT;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Zero keeps the default theme, so this call only removes the title bar.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        int padding = UiUtils.densityScale(context, 16.0F);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(padding, padding, padding, padding);

        TextView title = new TextView(context);
        title.setText("实名认证");
        title.setTextSize(17);
        title.setTextColor(Color.BLACK);
        title.setGravity(Gravity.CENTER);
        root.addView(title);

        nameEdit = new EditText(context);
        nameEdit.setHint("请输入真实姓名");
        // Single-line fields keep the Enter key from adding line breaks to the name or the ID
        // number.
        nameEdit.setSingleLine(true);
        root.addView(nameEdit);
        idCardEdit = new EditText(context);
        idCardEdit.setHint("请输入身份证号");
        idCardEdit.setSingleLine(true);
        root.addView(idCardEdit);

        Button submit = new Button(context);
        submit.setText("提交");
        // Made once for each built view, so every submit reuses the same instance.
        final AuthenticationNavListener loadingListener = new AuthenticationNavListener(this);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming first means input of only spaces counts as empty, and then no request
                // is sent.
                String name = nameEdit.getText().toString().trim();
                String idCard = idCardEdit.getText().toString().trim();
                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(idCard)) {
                    UiUtils.showToast("请填写真实姓名和身份证号");
                    return;
                }
                // Runs before the request starts, and only after both fields pass the empty check.
                loadingListener.onClick(v);
                // The callback receives the activity as it is at the moment of the click.
                ManagerRegistry.findManager(UserService.class).authentication(name, idCard,
                        new AuthenticationResultCallback(AuthenticationDialog.this, getActivity()));
            }
        });
        root.addView(submit);
        return root;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // super tells the base dismissListener only while the activity exists. The
        // onDismissListener below is told on every dismiss, including one caused by the activity
        // going away.
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }
}
