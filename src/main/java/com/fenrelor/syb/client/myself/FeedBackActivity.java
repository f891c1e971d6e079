/*
 * Collects free-text feedback. The title-bar submit item rejects empty text with a toast;
 * otherwise it shows a loading indicator and posts the text through UserService, passing a
 * callback that holds this activity.
 */
package com.fenrelor.syb.client.myself;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.activity.TextTitleBarWithTStyleActivity;

import unnamed.FeedBackSubmitCallback;
import unnamed.ManagerRegistry;
import unnamed.MenuItem;
import unnamed.StringUtil;
import unnamed.TextToolbarMenu;
import unnamed.UiUtils;
import unnamed.UserService;

public class FeedBackActivity extends TextTitleBarWithTStyleActivity {
    private EditText feedbackEdit;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.layout_feedback);
        this.feedbackEdit = (EditText) findViewById(R.id.feedback_edit);
    }

    @Override
    protected void configTitleBar(TextToolbarMenu titleBarMenu) {
        titleBarMenu.setTitle("反馈");
        titleBarMenu.setTitleGravity(17);
        titleBarMenu.addMenuText("提交");
    }

    @Override
    public void onMenuItemClick(int menuId, MenuItem menuItem, View view) {
        String feedbackText = this.feedbackEdit.getText().toString();
        // StringUtil.isEmpty decides emptiness here; when it is true nothing is posted and no
        // loading indicator appears.
        if (StringUtil.isEmpty(feedbackText)) {
            Toast.makeText(this, "反馈内容为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // menuId is not checked, so any menu item reaches this path; the loading indicator is
        // shown before the request starts.
        UiUtils.showLoading((Context) this);
        ManagerRegistry.findManager(UserService.class).postFeedback(feedbackText, new FeedBackSubmitCallback(this, this));
    }
}
