/*
 * Web screen that, after the base setup in onCreate, registers itself as PaymentService's payment
 * activity and adds a PaymentEventHandler with itself as the event source.
 */
package com.fenrelor.syb.client.web;

import android.os.Bundle;

import com.fenrelor.syb.client.web.activity.BaseWebViewActivity;
import com.fenrelor.syb.util.base.EventCenter;

import unnamed.ManagerRegistry;
import unnamed.PaymentEventHandler;
import unnamed.PaymentService;

public class RAWebViewActivity extends BaseWebViewActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ManagerRegistry.findManager(PaymentService.class).updatePaymentActivity(this);
        EventCenter.addHandlerWithSource(this,new PaymentEventHandler(this));
    }
}
