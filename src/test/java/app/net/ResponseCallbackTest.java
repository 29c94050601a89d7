/*
 * Checks how ResponseCallback turns what OkVolley reports into onFailure calls. One test sends
 * real requests and the other calls onErrorResponse and onResponse directly. Seen keeps the last
 * error and raises a flag, because a null error alone cannot show that onFailure ran.
 */
package app.net;

import static org.junit.Assert.*;

import com.android.volley.NoConnectionError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.ralvolin.okvolley.OkVolley;
import com.xyz.player.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.net.ServerSocket;

/** ResponseCallback's mapping of OkVolley's errors. */
@RunWith(RobolectricTestRunner.class)
public class ResponseCallbackTest {
    static class Seen<T> extends ResponseCallback<T> {
        volatile boolean failed;
        VolleyError failure;

        @Override
        public void onData(T data) {
        }

        @Override
        public void onFailure(VolleyError error) {
            failure = error;
            failed = true;
        }
    }

    /**
     * Waits only for onFailure, so a request that ends in onData would make Host.waitFor give up
     * after its ten seconds.
     */
    static <T> Seen<T> send(Class<T> type, String url) {
        Seen<T> seen = new Seen<>();
        OkVolley.Builder.buildWithDataType(type).url(url).callback(seen).send();
        Host.waitFor(() -> seen.failed);
        return seen;
    }

    @Test
    public void networkAndParseErrorsOfARequestReachOnFailure() throws Exception {
        int port;
        // Port 0 picks a free loopback port, and closing the socket at once leaves nothing
        // listening there, so the request is refused.
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = closed.getLocalPort();
        }
        Seen<String> refused = send(String.class, "http://127.0.0.1:" + port + "/");
        assertTrue(refused.failure instanceof NoConnectionError);

        // An Integer cannot be parsed from this JSON, and the failure is expected to arrive with a
        // null error.
        Seen<Integer> parse = send(Integer.class, "http://api.player.example/json/hotsearch");
        assertNull(parse.failure);
    }

    @Test
    public void timeoutPassesItsErrorUnknownAndNullGiveNullAFailingOnDataFails() {
        Seen<String> seen = new Seen<>();
        TimeoutError timeout = new TimeoutError();
        seen.onErrorResponse(timeout);
        assertSame(timeout, seen.failure);
        seen.onErrorResponse(new ServerError());
        assertNull(seen.failure);
        // Set beforehand so the null below proves that a null error overwrites it.
        seen.failure = timeout;
        seen.onErrorResponse(null);
        assertNull(seen.failure);

        RuntimeException thrown = new RuntimeException();
        Seen<String> throwing = new Seen<String>() {
            @Override
            public void onData(String data) {
                throw thrown;
            }
        };
        // onResponse stores the data before onData runs, and the exception onData throws becomes
        // the cause of the reported error.
        throwing.onResponse("x");
        assertEquals("x", throwing.data);
        assertSame(thrown, throwing.failure.getCause());
    }
}
