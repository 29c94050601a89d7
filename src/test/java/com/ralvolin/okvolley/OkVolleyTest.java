/*
 * Runs OkVolley's Builder against a loopback HttpServer that is started before each test and
 * stopped after it. The handler records the last request's method, query, body and headers in
 * volatile fields that the test thread reads, and it picks the reply by path. /gzip gets a
 * compressed body, any path ending in gzip gets the gzip header, /slow blocks on a semaphore,
 * /missing answers 404, and every reply carries the same JSON. Got marks itself done on success or
 * error, so send can wait for either.
 */
package com.ralvolin.okvolley;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.ralvolin.okvolley.client.*;
import com.ralvolin.okvolley.policy.IHeaderPolicy;
import com.ralvolin.okvolley.toolbox.HttpParamsEntry;
import com.sun.net.httpserver.*;
import com.xyz.player.Host;

import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.*;
import org.apache.http.entity.mime.content.StringBody;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.util.*;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.GZIPOutputStream;

/** OkVolley's Builder (over OkHttpStack) against a loopback server. */
@RunWith(RobolectricTestRunner.class)
public class OkVolleyTest {
    public static class Item { String name; }

    static final String JSON = "{\"name\":\"ok\"}";
    /**
     * Starts with no permits, so a /slow request holds its server thread until the test releases
     * one.
     */
    final Semaphore release = new Semaphore(0);
    HttpServer server;
    volatile String method, query, body;
    volatile Headers headers;

    @Before
    public void start() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            body = new String(ex.getRequestBody().readAllBytes(), UTF_8);
            headers = ex.getRequestHeaders();
            query = ex.getRequestURI().getRawQuery();
            method = ex.getRequestMethod();
            String path = ex.getRequestURI().getPath();
            byte[] out = JSON.getBytes(UTF_8);
            // /fakegzip also ends in gzip, so it gets the header over a plain body.
            if (path.endsWith("gzip")) ex.getResponseHeaders().set("Content-Encoding", "gzip");
            if (path.equals("/gzip")) {
                ByteArrayOutputStream zipped = new ByteArrayOutputStream();
                try (GZIPOutputStream zip = new GZIPOutputStream(zipped)) {
                    zip.write(out);
                }
                out = zipped.toByteArray();
            }
            if (path.equals("/slow")) release.acquireUninterruptibly();
            // The length is taken after compression, so /gzip announces its compressed size.
            ex.sendResponseHeaders(path.equals("/missing") ? 404 : 200, out.length);
            ex.getResponseBody().write(out);
            ex.close();
        });
        server.start();
    }

    @After
    public void stop() {
        // Nine permits free any /slow handler still waiting, so stop(0) does not leave it blocked.
        release.release(9);
        server.stop(0);
    }

    String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    OkVolley.Builder<String> text(String path) {
        return new OkVolley.Builder<String>().url(url(path));
    }

    OkVolley.Builder<Item> item(String path) {
        return OkVolley.Builder.buildWithDataType(Item.class).url(url(path));
    }

    /**
     * Both callbacks set done, so Host.waitFor returns on errors too, and data stays null in that
     * case.
     */
    static class Got<T> extends HttpCallback<T> {
        volatile boolean done;
        T data;

        @Override
        public void onResponse(T result) {
            data = result;
            done = true;
        }

        @Override
        public void onErrorResponse(VolleyError e) {
            done = true;
        }
    }

    static <T> Got<T> send(OkVolley.Builder<T> builder) {
        Got<T> got = new Got<>();
        builder.callback(got).send();
        Host.waitFor(() -> got.done);
        return got;
    }

    @Test
    public void getIsParsedByGsonWithADataTypeAndTextWithout() {
        Got<Item> item = send(item("/json"));
        assertEquals("GET", method);
        assertEquals("ok", item.data.name);
        assertEquals(JSON, send(text("/text")).data);
    }

    @Test
    public void urlParametersAreSortedEncodedAndNotRepeated() {
        HttpParams params = new HttpParams();
        params.put("b", "2 x");
        params.put("a", "é&=");
        // Here the same pair is put twice and a number is added under the same key. The expected
        // query has its keys sorted, a=0 placed before a=é&= by value, and the duplicate sent
        // once. Values are percent-encoded as UTF-8 with a space as +, giving
        // a=0&a=%C3%A9%26%3D&b=2+x.
        params.put("a", "é&=");
        params.put("a", 0);
        send(text("/json").params(params));
        assertEquals("a=0&a=%C3%A9%26%3D&b=2+x", query);
    }

    @Test
    public void formJsonAndMultipartRequestsSendTheirBodies() {
        HttpParams form = new HttpParams();
        form.put("k", "v 1");
        form.put("z", "2");
        send(text("/json").method(Request.Method.POST).params(form));
        // Compared as a set because the order of the form pairs is not what this test checks.
        assertEquals(Set.of("k=v+1", "z=2"), Set.of(body.split("&")));
        assertTrue(headers.getFirst("Content-Type").startsWith("application/x-www-form-urlencoded"));

        HttpParams json = new HttpParams();
        json.putJsonParams("{\"q\":\"中\"}");
        send(text("/json").method(Request.Method.POST).contentType(OkVolley.ContentType.JSON).params(json));
        assertEquals("{\"q\":\"中\"}", body);
        assertEquals("application/json; charset=utf-8", headers.getFirst("Content-Type"));

        MultipartEntity entity = new MultipartEntity();
        entity.addPart("field", new StringBody("value", ContentType.TEXT_PLAIN));
        HttpParams multi = new HttpParams();
        multi.putMultipartEntity(entity);
        send(text("/json").method(Request.Method.POST)
                .contentType(OkVolley.ContentType.MULTIPART).params(multi));
        // The multipart header must be the entity's own content type, which carries the boundary
        // the body is split on.
        assertEquals(entity.getContentType().getValue(), headers.getFirst("Content-Type"));
        assertTrue(body, body.contains("name=\"field\"") && body.contains("value"));
    }

    @Test
    public void gzipBodyIsInflatedWhenOnWithFallbacks() {
        assertEquals("ok", send(item("/gzip")).data.name);
        // labelled gzip but plain: read as it is
        assertEquals(JSON, send(text("/fakegzip")).data);
        // gzip off: the body stays compressed
        String raw = send(text("/gzip").useGzip(false)).data;
        // Gzip streams begin with the byte 0x1f, so a body that is still compressed starts with
        // it.
        assertTrue(raw, raw.startsWith("\u001f"));
    }

    @Test
    public void policyAndRequestHeadersAreSentTheRequestsWinning() {
        // X-Both comes from both the policy and the request, and the request's value is expected
        // on the wire.
        IHeaderPolicy policy = () -> new ArrayList<>(List.of(
                new HttpParamsEntry("X-Base", "b"), new HttpParamsEntry("X-Both", "base")));
        HttpParams params = new HttpParams();
        params.putHeaders("X-Both", "req");
        send(text("/json").headerPolicy(policy).params(params));
        assertEquals("b", headers.getFirst("X-Base"));
        assertEquals("req", headers.getFirst("X-Both"));
    }

    @Test
    public void cancelByTagStopsDelivery() {
        Got<String> got = new Got<>();
        AtomicBoolean finished = new AtomicBoolean();
        OkVolley.getRequestQueue().addRequestFinishedListener(r -> finished.set(true));
        text("/slow").setTag("tag").callback(got).send();
        // Waiting for the handler to record the method shows the request reached the server before
        // it is cancelled.
        Host.waitFor(() -> method != null);
        OkVolley.cancel("tag");
        release.release();
        // The finished listener fires for the cancelled request once the held reply is released.
        // Idling the main looper then runs any delivery still posted, so a false done means the
        // callback was dropped.
        Host.waitFor(finished::get);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(got.done);
    }

    @Test
    public void blockReturnsTheResultOrNullAfterAnError() throws Exception {
        Object[] out = new Object[3];
        // A clone, so pointing it at /text leaves OkVolley's shared config unchanged for the other
        // requests.
        RequestConfig config = OkVolley.mRequestConfig.clone();
        config.mUrl = url("/text");
        // block runs on its own thread while the test thread keeps running the main looper through
        // Host.waitFor, and the results come back through the array.
        Thread caller = new Thread(() -> {
            out[0] = item("/json").block();
            out[1] = item("/missing").block();
            // a request of the caller's own
            out[2] = new OkVolley.Builder<String>().setRequest(new FormRequest<>(config, new HttpParams(), r -> {}, e -> {}, String.class)).block();
        });
        caller.start();
        Host.waitFor(() -> !caller.isAlive());
        assertEquals("ok", ((Item) out[0]).name);
        // The 404 gives null instead of an exception.
        assertNull(out[1]);
        assertEquals(JSON, out[2]);
    }
}
