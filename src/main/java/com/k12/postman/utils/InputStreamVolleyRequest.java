/*
 * A Volley request whose result is the response body as bytes, used for file downloads. Volley
 * calls getParams while building the body. It calls parseNetworkResponse on its worker thread,
 * which wraps response.data with cache headers from HttpHeaderParser. It then calls
 * deliverResponse to hand the bytes to the listener.
 */
package com.k12.postman.utils;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.util.HashMap;
import java.util.Map;

/**
 * Downloads a file: the listener gets the raw bytes of the response body. The given params, if
 * any, are sent as the request's form parameters.
 */
public class InputStreamVolleyRequest extends Request<byte[]> {
    private final Response.Listener<byte[]> mListener;
    private final Map<String, String> mParams;

    public InputStreamVolleyRequest(int method, String url, Response.Listener<byte[]> listener,
                                    Response.ErrorListener errorListener, HashMap<String, String> params) {
        super(method, url, errorListener);
        mListener = listener;
        mParams = params;
    }

    @Override
    protected Map<String, String> getParams() {
        // Null params mean no form body is written, which is Volley's default behaviour.
        return mParams;
    }

    @Override
    protected Response<byte[]> parseNetworkResponse(NetworkResponse response) {
        // The body bytes pass through with no decoding, whatever their content type.
        return Response.success(response.data, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(byte[] response) {
        mListener.onResponse(response);
    }
}
