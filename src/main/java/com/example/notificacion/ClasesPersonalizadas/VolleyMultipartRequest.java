/*
 * Sends a Volley request whose multipart/form-data body is built by hand: text fields from
 * getParams first, then file parts from getByteData, each part opened by the boundary line, with a
 * final closing boundary. Subclasses supply the content by overriding those two methods, and
 * either may return null to add nothing. The raw NetworkResponse goes to the success listener
 * unparsed, and errors go to the given error listener.
 */
package com.example.notificacion.ClasesPersonalizadas;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class VolleyMultipartRequest extends Request<NetworkResponse> {

    /**
     * Taken once per request object, so the content-type header and every separator in the body
     * use the same value.
     */
    private final String boundary = "apiclient-" + System.currentTimeMillis();
    private final Response.Listener<NetworkResponse> mListener;
    private final Response.ErrorListener mErrorListener;

    public VolleyMultipartRequest(int method, String url,
                                  Response.Listener<NetworkResponse> listener,
                                  Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.mListener = listener;
        this.mErrorListener = errorListener;
    }

    /**
     * By default there are no file parts. Overrides return them keyed by form field name.
     */
    protected Map<String, DataPart> getByteData() {
        return null;
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data;boundary=" + boundary;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        Map<String, String> params = getParams();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Each text field is written as the boundary, a disposition header naming the
                // field, a blank line, then the value. For example, key "id" with value "5"
                // becomes --boundary, Content-Disposition: form-data; name="id", an empty line,
                // then 5.
                escribir(bos, "--" + boundary + "\r\n"
                        + "Content-Disposition: form-data; name=\"" + entry.getKey() + "\"\r\n\r\n"
                        + entry.getValue() + "\r\n");
            }
        }
        Map<String, DataPart> data = getByteData();
        if (data != null) {
            for (Map.Entry<String, DataPart> entry : data.entrySet()) {
                DataPart part = entry.getValue();
                escribir(bos, "--" + boundary + "\r\n"
                        + "Content-Disposition: form-data; name=\"" + entry.getKey() + "\"; filename=\"" + part.fileName + "\"\r\n"
                        + "Content-Type: " + part.type + "\r\n\r\n");
                // File bytes are written raw, not converted to text, so binary content is sent
                // unchanged. The CRLF that follows ends the part before the next boundary.
                bos.write(part.content, 0, part.content.length);
                escribir(bos, "\r\n");
            }
        }
        // The trailing two dashes mark the last boundary, which ends the body.
        escribir(bos, "--" + boundary + "--\r\n");
        return bos.toByteArray();
    }

    private static void escribir(ByteArrayOutputStream bos, String texto) {
        // Encoded as UTF-8 so accented names and values come out the same on any device,
        // regardless of its default charset.
        byte[] bytes = texto.getBytes(StandardCharsets.UTF_8);
        bos.write(bytes, 0, bytes.length);
    }

    @Override
    protected Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
        // The whole response is passed on unparsed, with a cache entry built from its headers.
        return Response.success(response, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(NetworkResponse response) {
        mListener.onResponse(response);
    }

    @Override
    public void deliverError(VolleyError error) {
        mErrorListener.onErrorResponse(error);
    }

    public class DataPart {
        private String fileName;
        private byte[] content;
        private String type;

        public DataPart(String fileName, byte[] data, String mimeType) {
            this.fileName = fileName;
            this.content = data;
            this.type = mimeType;
        }
    }
}
