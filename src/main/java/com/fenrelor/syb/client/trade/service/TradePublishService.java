/*
 * Runs a trade submission off the main thread and reports on it through broadcasts. startPublish
 * packs a TradeItem into an intent under "extra_trade_model" and starts the service.
 * onHandleIntent unpacks the item, broadcasts a progress message and runs a TradeSubmitTask with
 * it on the worker thread. The static helpers take the service instance as an argument, so code
 * holding that instance can broadcast success, progress or failure. Progress and failure carry
 * text under "extra_msg", and success carries a TradeGameInfo.
 */
package com.fenrelor.syb.client.trade.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;

import com.fenrelor.syb.model.TradeGameInfo;

import unnamed.Logger;
import unnamed.TradeItem;
import unnamed.TradeSubmitTask;

public class TradePublishService extends IntentService {

    public TradePublishService() {
        super(null);
    }

    public TradePublishService(String name) {
        super(name);
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        if (intent != null) {
            // The key must match the one startPublish writes; if the extra is missing, the item is
            // null.
            TradeItem tradeItem = intent.getParcelableExtra("extra_trade_model");
            Logger.e("BMBMBM", "TradePublishService启动")	;
            sendProgressBroadcast("正在提交...");
            TradeSubmitTask task = new TradeSubmitTask(this, (byte) 0);
            task.tradeData = tradeItem;
            // run() is called directly rather than on a new thread, so the task finishes before
            // onHandleIntent returns and the next queued intent is handled.
            task.run();
        }
    }


    ////// 静态方法 /////////////////////////////////////////////////////////////////////////////
    public static void startPublish(Context context, TradeItem tradeItem) {
        Intent intent = new Intent(context, TradePublishService.class);
        intent.putExtra("extra_trade_model", tradeItem);
        context.startService(intent);
    }

    public static void notifyFailure(TradePublishService ins, String msg) {
        // These failure and progress action strings are the same ones UploadImageService uses, so
        // a receiver for them hears both services.
        Intent mIntent = new Intent("com.fenrelor.syb.client.trade.service.trade_notification_fail");
        mIntent.putExtra("extra_msg", msg);
        ins.sendBroadcast(mIntent);
    }

    public static void sendProgress(TradePublishService ins, String msg) {
        ins.sendProgressBroadcast(msg);
    }

    public static void notifySuccess(TradePublishService ins, TradeGameInfo tradeGameInfo) {
        Intent intent = new Intent("com.fenrelor.syb.client.trade.service.trade_notification_success");
        intent.putExtra("extra_trade_game_info", tradeGameInfo);
        ins.sendBroadcast(intent);
    }


    private void sendProgressBroadcast(String msg) {
        Intent mIntent = new Intent("com.fenrelor.syb.client.trade.service.trade_notification_progress");
        mIntent.putExtra("extra_msg", msg);
        sendBroadcast(mIntent);
    }
}
