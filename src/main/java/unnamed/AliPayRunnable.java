/*
 * Runs the blocking Alipay pay call off the main thread and posts its raw result string to the
 * channel's handler as message 1, where PaymentHandler parses it.
 */
package unnamed;

import android.app.Activity;
import android.os.Message;

import com.alipay.sdk.app.PayTask;

final class AliPayRunnable
        implements Runnable {

    final AliPayChannel channel;

    final Activity activity;

    final String orderInfo;


    AliPayRunnable(AliPayChannel paramAliPayChannel, Activity paramActivity, String paramString) {
        this.channel = paramAliPayChannel;
        this.activity = paramActivity;
        this.orderInfo = paramString;
    }


    @Override
    public final void run() {
        PayTask localPayTask = new PayTask(this.activity);
        String str = localPayTask.pay(orderInfo, true);
        Message localMessage = new Message();
        localMessage.what = 1;
        localMessage.obj = str;
        // The handler delivers the message on its own looper thread, because run executes on a
        // worker thread.
        channel.handler.sendMessage(localMessage);
    }
}
