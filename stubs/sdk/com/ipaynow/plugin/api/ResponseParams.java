/*
 * Stand-in for the IPayNow payment plugin (com.ipaynow.plugin), which no registry serves: the
 * answer of a payment ("00" paid, "01" cancelled, "02" failed, "03" unknown).
 */
package com.ipaynow.plugin.api;

public class ResponseParams {
    public String respCode;
    public String respMsg;
}
