/*
 * Stand-in for the IPayNow payment plugin (com.ipaynow.plugin), which no registry serves: the
 * receiver of a payment's answer.
 */
package com.ipaynow.plugin.api;

public interface ReceivePayResult {
    void onIpaynowTransResult(ResponseParams responseParams);
}
