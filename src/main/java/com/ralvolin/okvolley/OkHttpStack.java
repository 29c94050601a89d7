/*
 * Carries one Volley request over OkHttp and turns the OkHttp reply into an Apache HttpResponse
 * for Volley. performRequest builds the OkHttp request from the URL, both header maps and the
 * method and body chosen by setMethod, body and parse, then runs it synchronously on the calling
 * thread. Status line, body bytes and headers are copied into the result, and the OkHttp response
 * is closed afterwards whether copying succeeds or throws.
 */
package com.ralvolin.okvolley;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.toolbox.HttpStack;
import com.ralvolin.okvolley.client.RequestConfig;
import com.ralvolin.okvolley.util.OkHttpUtil;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.apache.http.HttpResponse;
import org.apache.http.ProtocolVersion;
import org.apache.http.entity.BasicHttpEntity;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.message.BasicStatusLine;

/**
 * Volley's network layer over OkHttpUtil's SSL client (built from the config's SSL policy). The
 * client's own timeouts (config.mTimeout seconds) apply, not the request's retry-policy timeout.
 */
public class OkHttpStack implements HttpStack {
    public RequestConfig mConfig;

    public OkHttpStack(RequestConfig config) {
        mConfig = config;
    }

    @Override
    public HttpResponse performRequest(Request<?> request, Map<String, String> additionalHeaders)
            throws IOException, AuthFailureError {
        OkHttpClient client = OkHttpUtil.getSslClient(mConfig);
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(request.getUrl());
        // The request's headers first, then Volley's cache headers
        for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
            // header() replaces an earlier value of the same name, so a name present in both maps
            // ends up with the additional header's value.
            builder.header(header.getKey(), header.getValue());
        }
        for (Map.Entry<String, String> header : additionalHeaders.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        setMethod(builder, request);

        // execute blocks until the reply arrives; an IOException thrown here leaves no response to
        // close.
        Response response = client.newCall(builder.build()).execute();
        try {
            // Only HTTP/1.0 is kept as such; HTTP/2 and every other protocol are reported as
            // HTTP/1.1.
            ProtocolVersion version = response.protocol() == Protocol.HTTP_1_0
                    ? new ProtocolVersion("HTTP", 1, 0) : new ProtocolVersion("HTTP", 1, 1);
            BasicHttpResponse result = new BasicHttpResponse(
                    new BasicStatusLine(version, response.code(), response.message()));
            // The body is read whole, as Volley keeps it in memory anyway; gzip stays as sent.
            ResponseBody body = response.body();
            // A missing body becomes zero bytes, so the entity always exists, with length 0 in
            // that case.
            byte[] data = body == null ? new byte[0] : body.bytes();
            BasicHttpEntity entity = new BasicHttpEntity();
            entity.setContent(new ByteArrayInputStream(data));
            entity.setContentLength(data.length);
            // header returns null when the reply lacks that header, and the null is passed through
            // to the entity.
            entity.setContentEncoding(response.header("Content-Encoding"));
            entity.setContentType(response.header("Content-Type"));
            result.setEntity(entity);
            Headers headers = response.headers();
            // Headers are copied line by line, so a repeated name such as Set-Cookie stays as
            // separate entries.
            for (int i = 0; i < headers.size(); i++) {
                result.addHeader(headers.name(i), headers.value(i));
            }
            return result;
        } finally {
            response.close();
        }
    }

    private static void setMethod(okhttp3.Request.Builder builder, Request<?> request)
            throws AuthFailureError {
        // An unknown method constant throws IllegalStateException before any network call is made.
        switch (request.getMethod()) {
            // The legacy mode switches to POST only when getPostBody returns bytes; otherwise the
            // builder keeps OkHttp's default, GET.
            case Request.Method.DEPRECATED_GET_OR_POST:
                byte[] postBody = request.getPostBody();
                if (postBody != null) {
                    builder.post(RequestBody.create(parse(request.getPostBodyContentType()), postBody));
                }
                break;
            case Request.Method.GET:
                builder.get();
                break;
            case Request.Method.DELETE:
                // DELETE passes required false, so with no body it is sent without one.
                builder.delete(body(request, false));
                break;
            case Request.Method.POST:
                builder.post(body(request, true));
                break;
            case Request.Method.PUT:
                builder.put(body(request, true));
                break;
            case Request.Method.HEAD:
                builder.head();
                break;
            case Request.Method.OPTIONS:
                builder.method("OPTIONS", null);
                break;
            case Request.Method.TRACE:
                builder.method("TRACE", null);
                break;
            case Request.Method.PATCH:
                builder.patch(body(request, true));
                break;
            default:
                throw new IllegalStateException("Unknown method type.");
        }
    }

    // POST, PUT and PATCH need a body, so a missing one is sent empty
    private static RequestBody body(Request<?> request, boolean required) throws AuthFailureError {
        byte[] data = request.getBody();
        if (data == null) {
            return required ? RequestBody.create(null, new byte[0]) : null;
        }
        return RequestBody.create(parse(request.getBodyContentType()), data);
    }

    private static MediaType parse(String contentType) {
        // MediaType.parse returns null for a string it cannot parse, so a malformed content type,
        // like a null one, sends the body without a type.
        return contentType == null ? null : MediaType.parse(contentType);
    }
}
