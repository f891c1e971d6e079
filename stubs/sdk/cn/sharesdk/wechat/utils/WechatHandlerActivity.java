/*
 * Stand-in for ShareSDK's WeChat support (cn.sharesdk.wechat.utils), which no registry serves. It
 * is a share SDK and there is no WeChat here; the activity WeChat would open hands a request it
 * was started with to the hooks and closes:
 *   extra EXTRA_COMMAND_TYPE COMMAND_GETMESSAGE_FROM_WX or COMMAND_SHOWMESSAGE_FROM_WX,
 *   extra EXTRA_MESSAGE the WXMediaMessage.
 */
package cn.sharesdk.wechat.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class WechatHandlerActivity extends Activity {

    public static final String EXTRA_COMMAND_TYPE = "_wxapi_command_type";
    public static final String EXTRA_MESSAGE = "_wxobject_message";
    public static final int COMMAND_GETMESSAGE_FROM_WX = 3;
    public static final int COMMAND_SHOWMESSAGE_FROM_WX = 4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        WXMediaMessage message = (WXMediaMessage) intent.getSerializableExtra(EXTRA_MESSAGE);
        int command = intent.getIntExtra(EXTRA_COMMAND_TYPE, 0);
        if (command == COMMAND_GETMESSAGE_FROM_WX) {
            onGetMessageFromWXReq(message);
        } else if (command == COMMAND_SHOWMESSAGE_FROM_WX) {
            onShowMessageFromWXReq(message);
        }
        finish();
    }

    /**
     * WeChat asks the app for a message to send
     */
    public void onGetMessageFromWXReq(WXMediaMessage message) {
    }

    /**
     * WeChat shows a message the app sent earlier
     */
    public void onShowMessageFromWXReq(WXMediaMessage message) {
    }
}
