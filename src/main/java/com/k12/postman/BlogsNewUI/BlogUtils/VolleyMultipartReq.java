/*
 * Passes its four arguments unchanged to VolleyMultipartRequest and adds nothing, so request
 * building and response handling behave exactly as in that class.
 */
package com.k12.postman.BlogsNewUI.BlogUtils;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.k12.postman.utils.VolleyMultipartRequest;

/**
 * The blog screens' name for the multipart upload; the body, its parts and DataPart are those of
 * VolleyMultipartRequest.
 */
public class VolleyMultipartReq extends VolleyMultipartRequest {

    public VolleyMultipartReq(int method, String url, Response.Listener<NetworkResponse> listener,
                              Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }
}
