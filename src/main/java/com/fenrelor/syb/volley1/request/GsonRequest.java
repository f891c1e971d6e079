/*
 * Sends a request with the given body through the inherited JSON request, reads the whole
 * response, and decodes it with the charset from the headers (UTF-8 by default). It then parses
 * the text into an instance of clz. The parsed object is held in result and handed to the listener
 * from deliverResponse, because the Response itself carries null.
 */
package com.fenrelor.syb.volley1.request;

import com.fenrelor.syb.volley1.NetworkResponse;
import com.fenrelor.syb.volley1.Response;
import com.fenrelor.syb.volley1.ServerError;
import com.fenrelor.syb.volley1.VolleyError;
import com.fenrelor.syb.volley1.request.lisenter.ResultListener;
import com.fenrelor.syb.volley1.toolbox.HttpHeaderParser;
import com.fenrelor.syb.volley1.toolbox.JsonRequest;

import java.io.IOException;

import okio.Okio;
import okio.Source;

import unnamed.JsonParser;
import unnamed.Logger;

public class GsonRequest<T> extends JsonRequest<Void> {
    public ResultListener listener;
    private JsonParser gson;
    private Class<T> clz;
    private String TAG = GsonRequest.class.getSimpleName();
    private T result;
    private int statusCode;

    public GsonRequest(int method, String url, String requestBody, Class<T> clz, ResultListener listener) {
        super(method, url, requestBody, null, null);
        this.clz = clz;
        gson = new JsonParser();
        this.listener = listener;
    }

    public int getStatusCode() {
        return statusCode;
    }

    @Override
    protected Response<Void> parseNetworkResponse(NetworkResponse response) {

        String parsed ;
        try {
            statusCode = response.statusCode;
            Source source = response.source;
            // A missing body is turned into an IOException so it takes the same error path as a
            // failed read.
            if(source != null)
            {
                try {
                    byte[] bytes = Okio.buffer(source).readByteArray();
                    String charset = HttpHeaderParser.parseCharset(response.headers, "utf-8");
                    parsed = new String(bytes,charset);
                    Logger.info(TAG, parsed);
                    result =  gson.fromJson(parsed, clz);
                } finally {
                    // The source is closed whether reading and parsing succeed or not.
                    source.close();
                }
            } else {
                throw new IOException("response content is null");
            }
        }catch (IOException ex){
            ex.printStackTrace();
            // Only IOException is turned into an error response here.
            return Response.error(new ServerError(ex));
        }
        return  Response.success(null,null);
    }

    @Override
    protected void deliverResponse(Void response) {
        if (listener != null)
            listener.onSuccess(this,result);
    }

    @Override
    public void deliverError(VolleyError error) {
        if (listener != null)
            listener.onFail(this, error);
    }
}
