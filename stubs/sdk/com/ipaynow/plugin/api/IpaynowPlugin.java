/*
 * Stand-in for the IPayNow payment plugin (com.ipaynow.plugin), which no registry serves. It is a
 * billing SDK, so it takes no payment: every pay() is answered "not paid" on the main thread.
 */
package com.ipaynow.plugin.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class IpaynowPlugin {
    private static IpaynowPlugin instance;

    private Context context;
    private ReceivePayResult receiver;

    private IpaynowPlugin() {
    }

    public static synchronized IpaynowPlugin getInstance() {
        if (instance == null) {
            instance = new IpaynowPlugin();
        }
        return instance;
    }

    public IpaynowPlugin init(Context context) {
        this.context = context;
        return this;
    }

    public IpaynowPlugin setCallResultReceiver(ReceivePayResult receiver) {
        this.receiver = receiver;
        return this;
    }

    /**
     * Answers "02" (not paid) to the receiver set before the call.
     */
    public void pay(String preSignStr) {
        final ReceivePayResult target = this.receiver;
        if (target == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ResponseParams params = new ResponseParams();
                params.respCode = "02";
                params.respMsg = "支付未完成";
                target.onIpaynowTransResult(params);
            }
        });
    }
}
