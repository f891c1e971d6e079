/*
 * Event-handler contract for request results, with separate callbacks for success, failure and
 * completion, each receiving its own envelope type.
 */
package com.fenrelor.syb.http;

import com.fenrelor.syb.util.base.IEventHandler;

import unnamed.ResponseEnvelope;
import unnamed.CompletionEnvelope;
import unnamed.FailureEnvelope;

public interface IRequestResultEvent extends IEventHandler{
    public void onRequestSuccess(ResponseEnvelope envelope);
    public void onRequestFailure(FailureEnvelope envelope);
    public void onRequestCompleted(CompletionEnvelope envelope);
}
