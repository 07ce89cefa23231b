/*
 * Builds a multipart/form-data body by hand for a Volley request. getBody asks the overridable
 * getParams, getByteDataList and getByteData in turn and writes each entry as a part through
 * writeText or writeFile. Both of those go through write and use the boundary fixed when the
 * request is created, and a closing boundary ends the body. The response passes through unchanged
 * as the raw NetworkResponse.
 */
package com.k12.postman.utils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * A multipart/form-data upload. The body carries the text fields of getParams, then the files: for
 * getByteDataList one file part for each DataPart, all under the list's key; a caller that gives no
 * list gets one file part for each entry of getByteData. The listener gets the whole NetworkResponse.
 */
public class VolleyMultipartRequest extends Request<NetworkResponse> {
    private static final String LINE_END = "\r\n";
    private static final String TWO_HYPHENS = "--";
    /**
     * Made once per request from the current time in milliseconds. A boundary must not occur
     * inside any part's bytes, or the body would be split there.
     */
    private final String boundary = "apiclient-" + System.currentTimeMillis();

    private final Response.Listener<NetworkResponse> mListener;
    /**
     * Set only by the four-argument constructor; while it is null, getHeaders gives Volley's
     * default headers.
     */
    private Map<String, String> mHeaders;

    public VolleyMultipartRequest(int method, String url, Response.Listener<NetworkResponse> listener,
                                  Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        mListener = listener;
    }

    /**
     * A POST that sends the given headers (none when null).
     */
    public VolleyMultipartRequest(String url, Map<String, String> headers,
                                  Response.Listener<NetworkResponse> listener,
                                  Response.ErrorListener errorListener) {
        this(Method.POST, url, listener, errorListener);
        mHeaders = headers;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        return mHeaders != null ? mHeaders : super.getHeaders();
    }

    @Override
    public String getBodyContentType() {
        // The boundary here matches the one getBody writes because both read the same field.
        return "multipart/form-data;boundary=" + boundary;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            // Text fields go first, each as its own part; with null params nothing is written for
            // them.
            Map<String, String> params = getParams();
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    writeText(bos, entry.getKey(), entry.getValue());
                }
            }
            // The list map takes priority: when a subclass returns one, getByteData is never
            // called, so one request cannot mix the two.
            Map<String, List<DataPart>> dataList = getByteDataList();
            if (dataList != null) {
                for (Map.Entry<String, List<DataPart>> entry : dataList.entrySet()) {
                    // Each DataPart gets its own part under the shared key. For example, key
                    // "files" with two DataParts gives two parts both named "files".
                    for (DataPart part : entry.getValue()) {
                        writeFile(bos, entry.getKey(), part);
                    }
                }
            } else {
                Map<String, DataPart> data = getByteData();
                if (data != null) {
                    for (Map.Entry<String, DataPart> entry : data.entrySet()) {
                        writeFile(bos, entry.getKey(), entry.getValue());
                    }
                }
            }
            // The closing delimiter is the boundary followed by two hyphens. With no parts at all,
            // the body is only this line.
            write(bos, TWO_HYPHENS + boundary + TWO_HYPHENS + LINE_END);
        } catch (IOException e) {
            // AuthFailureError wraps the IOException because it is the only checked exception
            // getBody may throw.
            throw new AuthFailureError("multipart body", e);
        }
        return bos.toByteArray();
    }

    /**
     * File parts sent one per key; none by default.
     */
    protected Map<String, DataPart> getByteData() throws AuthFailureError {
        return null;
    }

    /**
     * File parts sent as a list under each key; none by default.
     */
    protected Map<String, List<DataPart>> getByteDataList() throws AuthFailureError {
        return null;
    }

    @Override
    protected Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
        return Response.success(response, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(NetworkResponse response) {
        mListener.onResponse(response);
    }

    private void writeText(ByteArrayOutputStream bos, String name, String value) throws IOException {
        write(bos, TWO_HYPHENS + boundary + LINE_END);
        // The empty line ends the part's headers, and the value follows as text.
        write(bos, "Content-Disposition: form-data; name=\"" + name + "\"" + LINE_END + LINE_END);
        write(bos, value + LINE_END);
    }

    private void writeFile(ByteArrayOutputStream bos, String name, DataPart part) throws IOException {
        // A null entry (e.g. a bitmap that could not be encoded) sends no part.
        if (part == null) {
            return;
        }
        write(bos, TWO_HYPHENS + boundary + LINE_END);
        write(bos, "Content-Disposition: form-data; name=\"" + name + "\"; filename=\""
                + part.fileName + "\"" + LINE_END);
        // A null or empty type writes no Content-Type line at all.
        if (part.type != null && !part.type.isEmpty()) {
            write(bos, "Content-Type: " + part.type + LINE_END);
        }
        write(bos, LINE_END);
        // The file bytes are written raw rather than through write, so no charset conversion
        // touches them.
        bos.write(part.content);
        write(bos, LINE_END);
    }

    private void write(ByteArrayOutputStream bos, String text) throws IOException {
        // Headers and text values use getParamsEncoding, which is UTF-8 in Volley unless a
        // subclass overrides it.
        bos.write(text.getBytes(getParamsEncoding()));
    }

    /**
     * One file of the upload: its name, its bytes and its MIME type (none when empty).
     */
    public static class DataPart {
        private final String fileName;
        private final byte[] content;
        private final String type;

        public DataPart(String fileName, byte[] content) {
            this(fileName, content, null);
        }

        public DataPart(String fileName, byte[] content, String type) {
            this.fileName = fileName;
            this.content = content;
            this.type = type;
        }
    }
}
