/*
 * Opens the one-pixel window when the screen turns off. When the screen turns on or the user
 * unlocks, it sends the broadcast that closes the window.
 */
package com.fenrelor.syb.manager.keeplive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 一像素保活：灭屏时打开 OnePiexlActivity，亮屏或解锁时让它关闭。
 */
public class OnePixelReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (Intent.ACTION_SCREEN_OFF.equals(action)) {
            Intent start = new Intent(context, OnePiexlActivity.class);
            // NEW_TASK is needed because the context a receiver is given is not an activity.
            start.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(start);
        } else if (Intent.ACTION_SCREEN_ON.equals(action) || Intent.ACTION_USER_PRESENT.equals(action)) {
            // setPackage keeps the finish broadcast inside this app.
            context.sendBroadcast(new Intent(OnePiexlActivity.ACTION_FINISH).setPackage(context.getPackageName()));
        }
    }
}
