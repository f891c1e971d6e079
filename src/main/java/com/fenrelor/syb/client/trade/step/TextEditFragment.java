/*
 * Full-screen editor for a single text value that returns the trimmed text to the calling
 * activity. The title, existing content, hint and maximum length (160 when absent) come from the
 * arguments, and the title and hint are required. A TextEditWatcher built with this fragment is
 * attached to the editor, and setSendIconStatus keeps hasContent and the save item's colour in
 * step. The save item returns the text under "extra_content_string" with RESULT_OK only when the
 * text is non-empty and hasContent is true.
 */
package com.fenrelor.syb.client.trade.step;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.fragment.TextTitleBarWithTStyleFragment;

import java.util.Locale;

import unnamed.StringUtil;
import unnamed.TextEditFinishListener;
import unnamed.TextEditWatcher;
import unnamed.TextToolbarMenu;
import unnamed.MenuItem;
import unnamed.UiUtils;

public class TextEditFragment extends TextTitleBarWithTStyleFragment {

    private String title;
    private String content;
    private String hint;
    /**
     * False until content is pre-filled or setSendIconStatus is called with foreLimit true and
     * non-blank text; onMenuItemClick saves only while it is true.
     */
    private boolean hasContent;
    private EditText editText;
    /**
     * Public, like countView, so code holding this fragment can read the limit and update the
     * counter.
     */
    public int maxLength = 0;
    public TextView countView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        title = args.getString("extra_title");
        content = args.getString("extra_content");
        hint = args.getString("extra_hint");
        maxLength = args.getInt("extra_max_length",160);

        if (StringUtil.isEmpty(title) || StringUtil.isEmpty(hint)) {
            throw new IllegalArgumentException("请带入参数");
        }
    }

    @Override
    protected void configTitleBar(TextToolbarMenu textToolbarMenu) {
        textToolbarMenu.setNavigationClickListener(new TextEditFinishListener(this));
        textToolbarMenu.updateItemTitle("保存");
        textToolbarMenu.setTitle(title);
        textToolbarMenu.setTitleGravity(Gravity.CENTER);
        // The save item starts in the disabled colour; onViewCreated switches it to enabled when
        // there is initial content.
        textToolbarMenu.setItemTextColor(getResources().getColor(R.color.menu_text_disabled));
    }

    @Override
    public void onMenuItemClick(int id, MenuItem item, View view) {
        super.onMenuItemClick(id, item, view);
        // Shadows the field of the same name and is trimmed before the check, so whitespace-only
        // input counts as empty.
        String content = editText.getText().toString().trim();
        if (StringUtil.isEmpty(content)) {
            getActivity();
            // The title fills the %s, so the prompt names the field being edited.
            UiUtils.showToast(String.format(Locale.CHINESE, "请输入%s", title));
        } else {
            // Non-empty text while hasContent is false is reported as exceeding the length limit.
            if (!hasContent) {
                getActivity();
                UiUtils.showToast("不能超过字数限制");
            } else {
                Intent resultIntent = new Intent();
                resultIntent.putExtra("extra_content_string", content);
                getActivity().setResult(Activity.RESULT_OK, resultIntent);
                finishActivity();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_text_edit, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        editText = (EditText) view.findViewById(R.id.et_editor);
        countView = (TextView)view.findViewById(R.id.tv_text_count);
        editText.setHint(hint);
        if (!StringUtil.isEmpty(content)) {
            editText.setText(content);
            // Puts the cursor at the end of the pre-filled text.
            editText.setSelection(editText.getText().length());
            getToolbar().setItemTextColor(getResources().getColor(R.color.menu_text_enabled));
            hasContent = true;
        }
        // The counter starts at the full limit, for example 160, whatever the length of the
        // pre-filled text.
        countView.setText(String.valueOf(maxLength));
        editText.addTextChangedListener(new TextEditWatcher(this));
        UiUtils.focusEditTextDelayed(view.getContext(),editText);//聚焦
    }

    public final void setSendIconStatus(boolean foreLimit, String text) {
        // hasContent is true only when foreLimit is true and the text is not blank; with foreLimit
        // false it is always false. For foreLimit true, "  " gives false and "abc" gives true.
        hasContent = foreLimit ? !TextUtils.isEmpty(text.trim()) : foreLimit;
        getToolbar().setItemTextColor(hasContent ? getResources().getColor(R.color.menu_text_enabled) : getResources().getColor(R.color.menu_text_disabled));
    }
}
