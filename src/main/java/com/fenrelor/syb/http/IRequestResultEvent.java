package com.fenrelor.syb.http;

import com.fenrelor.syb.util.base.IEventHandler;

import unnamed.ResponseEnvelope;
import unnamed.TextEnvelopeA;
import unnamed.TextEnvelopeB;

/**
 * Handler for request results, with separate calls for success, failure and completion, each
 * taking its own envelope type.
 */
public interface IRequestResultEvent extends IEventHandler{
    public void onRequestSuccess(ResponseEnvelope envelope);
    public void onRequestFailure(TextEnvelopeB envelope);
    public void onRequestCompleted(TextEnvelopeA envelope);
}
