/*
 * Shows a one-pixel window pinned to the top-left corner and closes it when an ACTION_FINISH
 * broadcast arrives. The receiver is registered in onCreate and unregistered in onDestroy, so it
 * lives only as long as the activity.
 */
package com.fenrelor.syb.manager.keeplive;

import android.app.Activity;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import unnamed.OnePixelReceiver2;

/**
 * 一像素的透明窗口，灭屏期间保持进程在前台；收到 ACTION_FINISH 后关闭。
 */
public class OnePiexlActivity extends Activity {
    /**
     * OnePixelReceiver sends this action with setPackage, so only receivers in this app get it.
     */
    static final String ACTION_FINISH = "com.fenrelor.syb.action.FINISH_ONE_PIXEL";

    private OnePixelReceiver2 finishReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // With START|TOP gravity and x and y at 0, the window sits at the top-left corner; width
        // and height of 1 shrink it to a single pixel.
        window.setGravity(Gravity.START | Gravity.TOP);
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        params.y = 0;
        params.width = 1;
        params.height = 1;
        window.setAttributes(params);

        finishReceiver = new OnePixelReceiver2(this);
        registerReceiver(finishReceiver, new IntentFilter(ACTION_FINISH));
    }

    @Override
    protected void onDestroy() {
        // This undoes the registerReceiver from onCreate, so the receiver is not left attached to
        // a destroyed activity.
        if (finishReceiver != null) {
            unregisterReceiver(finishReceiver);
            finishReceiver = null;
        }
        super.onDestroy();
    }

    public static void handleBroadcast(OnePiexlActivity activity) {
        // A repeated finish broadcast does nothing once the activity is already finishing.
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }
}
