/*
 * Builds a request whose parameters go in the body for POST and in the URL query for every other
 * method, then reads the whole response body as a string and passes it to the listener.
 * contentType selects the body format: form encoding from the superclass, or raw JSON taken from
 * an explicit request body or built from the parameters. In raw JSON mode, getHeaders may replace
 * the inherited headers with a signing or token set chosen by which parameter keys are present.
 */
package com.fenrelor.syb.volley1.request;

import com.fenrelor.syb.volley1.NetworkResponse;
import com.fenrelor.syb.volley1.Request;
import com.fenrelor.syb.volley1.Response;
import com.fenrelor.syb.volley1.ServerError;
import com.fenrelor.syb.volley1.VolleyError;
import com.fenrelor.syb.volley1.VolleyLog;
import com.fenrelor.syb.volley1.request.lisenter.ResultListener;
import com.fenrelor.syb.volley1.toolbox.HttpHeaderParser;
import com.fenrelor.syb.volley1.utils.ByteUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import okio.Okio;
import okio.Source;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringUtil;

public class JsonDownLoadRequest<T> extends Request<Void> {
    /**
     * One of the two constants below; any other value falls back to the inherited body and content
     * type.
     */
    private int contentType = CONTENT_TYPE_X_WWW_FORM_URLENCODED ;
    private String mRequestBody;
    private ResultListener listener;
    private String result;
    private int statusCode;

    public static final int CONTENT_TYPE_X_WWW_FORM_URLENCODED =0 ;
    public static final int CONTENT_TYPE_RAW_JSON = 1 ;

    private Map<String, String> mParams ;
    private String mUrl ;

    @Override
    public String getBodyContentType() {
        if(contentType == CONTENT_TYPE_RAW_JSON)
            return "application/json; charset=" + getParamsEncoding() ;
        return  super.getBodyContentType() ;

    }

    @Override
    public byte[] getBody() {
        // Raw JSON without an explicit body: each parameter becomes a string field of one JSON
        // object, and no parameters means a null body.
        if(this.contentType == CONTENT_TYPE_RAW_JSON && StringUtil.isEmpty(mRequestBody) ) {
            Map<String, String> params = getParams();
            if (params != null && params.size() > 0) {
                JSONObject jsonObject = new JSONObject();
                try {
                    for (Map.Entry<String, String> entry : params.entrySet()) {
                        jsonObject.put(entry.getKey(), entry.getValue()) ;
                    }
                    return jsonObject.toString().getBytes(getParamsEncoding()) ;
                } catch (UnsupportedEncodingException | JSONException e) {
                    throw new RuntimeException("Encoding not supported: " + getParamsEncoding(), e) ;
                }
            }
            return null ;
        } else if (contentType == CONTENT_TYPE_RAW_JSON && !StringUtil.isEmpty(mRequestBody)) {
            // An explicit raw body is sent as is; if its encoding is unsupported, the failure is
            // only logged and the inherited body is used.
            try {
                return mRequestBody.getBytes(getParamsEncoding()) ;
            } catch (UnsupportedEncodingException uee) {
                VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s",
                        mRequestBody, getParamsEncoding()) ;
            }
        }
        return super.getBody() ;
    }

    public JsonDownLoadRequest(int method, Map<String, String> params, String url,
                               ResultListener listener) {
       this (method, params, url, listener, CONTENT_TYPE_X_WWW_FORM_URLENCODED) ;
    }

    public JsonDownLoadRequest(int method, Map<String, String> params, String url,
                               ResultListener listener, int contentType) {
       this (method, params, url, listener, contentType, null) ;
    }

    public JsonDownLoadRequest(int method, Map<String, String> params, String url,
                               ResultListener listener, int contentType, String requestBody) {
        super(method, url, null);
        this.contentType = contentType ;
        this.mRequestBody = requestBody ;
        // POST keeps the parameters for the body. Other methods need a non-null params map,
        // because its entries are appended to the URL.
        if (method == Request.Method.POST) {
            this.mParams = params ;
        } else {
            this.mParams = null ;
            StringBuffer sb = new StringBuffer(url) ;
            if (!url.contains("?")) {
                sb.append("?") ;
            } else if (!url.endsWith("?") && !url.endsWith("&")) {
                sb.append("&") ;
            }
            try {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    // Keys and values are URL-encoded separately in the parameter encoding, and
                    // each pair is followed by &, which is cut from the end below.
                    sb.append(URLEncoder.encode(String.valueOf(entry.getKey()), getParamsEncoding()) + "="
                            + URLEncoder.encode(String.valueOf(entry.getValue()), getParamsEncoding())) ;
                    sb.append("&") ;
                }
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException("Encoding not supported: " + getParamsEncoding(), e) ;
            }
            url = sb.toString() ;
            if (url.endsWith("&")) {
                url = url.substring(0, url.length() - 1) ;
            }
        }
        this.mUrl = url ;
        this.listener = listener;
    }

    @Override
    public String getUrl() {
        // Returns the URL with the query built in the constructor, falling back to the inherited
        // URL only when it is empty.
        return StringUtil.isEmpty(this.mUrl)? super.getUrl() : this.mUrl;
    }

    @Override
    protected Map<String, String> getParams() {
        return this.mParams != null ? this.mParams : super.getParams() ;
    }

    @Override
    protected Map<String, String> getPostParams() {
        // Returns the same map as getParams, so POST form bodies use the constructor's parameters.
        return this.mParams != null ? this.mParams : super.getParams() ;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = null;
        // Checks run in order and the first matching key set wins. Each returns a new map holding
        // only these headers, without the inherited ones.
        if (contentType == CONTENT_TYPE_RAW_JSON && mParams != null) {
            if (mParams.containsKey("realName")&&mParams.containsKey("idcard")){
                headers =new HashMap<>();
                // sign is the MD5 of the parameters serialized as a JSON object followed by a
                // fixed suffix.
                headers.put("sign", ByteUtils.generateMd5V2(new JSONObject(mParams).toString() + "YOUR_SIGN_SECRET"));
                headers.put("accessToken",mParams.get("accessToken"));
                return headers;
            }
            if (mParams.containsKey("AppKey")&&mParams.containsKey("gameID")){
                headers =new HashMap<>();
                // Here the suffix is the AppKey parameter's own value.
                headers.put("sign", ByteUtils.generateMd5V2(new JSONObject(mParams).toString() + mParams.get("AppKey")));
                headers.put("gameID",mParams.get("gameID"));
                return headers;
            }
            if (mParams.containsKey("gid")) {
                headers =new HashMap<>();
                headers.put("accessToken",mParams.get("accessToken"));
                return headers;
            }
        }

        // Form requests, and raw JSON requests matching none of the key sets, use the inherited
        // headers.
        headers =  super.getHeaders();
        return headers;
    }

    @Override
    protected Response<Void> parseNetworkResponse(NetworkResponse response) {
        try {
            statusCode = response.statusCode;
            Source source = response.source;
            if (source != null) {
                try {
                    byte[] bytes = Okio.buffer(source).readByteArray();
                    String charset = HttpHeaderParser.parseCharset(response.headers, "utf-8");
                    // The raw text is kept in result and delivered unparsed to the listener.
                    result = new String(bytes, charset);
                } finally {
                    source.close();
                }
            } else {
                throw new IOException("response content is null");
            }
        } catch (IOException ex) {
            ex.printStackTrace();
            return Response.error(new ServerError(ex));
        }
        return Response.success(null, null);
    }

    public int getStatusCode() {
        return statusCode;
    }

    @Override
    protected void deliverResponse(Void response) {
        if (listener != null)
            listener.onSuccess(this, result);
    }

    @Override
    public void deliverError(VolleyError error) {
        if (listener != null)
            listener.onFail(this, error);
    }
}
