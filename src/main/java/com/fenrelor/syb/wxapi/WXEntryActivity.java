/*
 * Handles WeChat requests forwarded by ShareSDK's handler activity: a get-message request with a
 * non-null message relaunches this app through its launch intent, and a show-message request
 * carrying an app-extend object shows that object's extInfo in a short toast.
 */
package com.fenrelor.syb.wxapi;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.Toast;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

public class WXEntryActivity extends WechatHandlerActivity {

	@Override
	public void onGetMessageFromWXReq(WXMediaMessage message) {
		if (message != null) {
			PackageManager packageManager = getPackageManager();
			Intent intent = packageManager.getLaunchIntentForPackage(getPackageName());
			startActivity(intent);
		}
	}

	@Override
	public void onShowMessageFromWXReq(WXMediaMessage message) {
		if (message != null && message.mediaObject != null
				&& (message.mediaObject instanceof WXAppExtendObject)) {
			Toast.makeText(this, ((WXAppExtendObject) message.mediaObject).extInfo,
					Toast.LENGTH_SHORT).show();
		}
	}

}
