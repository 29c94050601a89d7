/*
 * Checks DefaultSslPolicy's trust handling over real TLS to a loopback HttpsServer that presents
 * certificate A with its key. OkHttp built on the policy's factory and trust manager must refuse
 * this self-signed server. A MyTrustManager made by prepareTrustManager and chooseTrustManager
 * from certificate A must let the same call through. The second test covers the same helpers
 * without a network, and checks that the platform trust manager is shared between policies.
 */
package com.ralvolin.okvolley.policy;

import static com.ralvolin.okvolley.policy.DefaultSslPolicy.*;
import static org.junit.Assert.*;

import com.sun.net.httpserver.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.security.*;
import java.security.cert.*;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;

import javax.net.ssl.*;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/** DefaultSslPolicy against a self-signed loopback server. */
@RunWith(RobolectricTestRunner.class)
public class DefaultSslPolicyTest {
    // Test data: self-signed EC certificates for 127.0.0.1 and A's key (made with keytool)
    static final String CERT_A = """
-----BEGIN CERTIFICATE-----
MIIBUjCB+KADAgECAgghEoi7oKBJzTAKBggqhkjOPQQDAjAUMRIwEAYDVQQDEwkx
MjcuMC4wLjEwIBcNMDAwMTAxMTcwMjExWhgPMjE2NDA0MTAxNzAyMTFaMBQxEjAQ
BgNVBAMTCTEyNy4wLjAuMTBZMBMGByqGSM49AgEGCCqGSM49AwEHA0IABLwMpb5B
z8zd13P5uKjJlHQm9+8gsmGxWbBo09LBwIYI5BSFGo4jxYF1HsZ64ysbMclVreE2
NBJxJ9SvqJXGDhejMjAwMB0GA1UdDgQWBBRufQlnYrMc2wM6lQf9p7O8HetnnzAP
BgNVHREECDAGhwR/AAABMAoGCCqGSM49BAMCA0kAMEYCIQDs+Gu2yiZf2aiIPiSu
J9awSNzftsXCaHFtPkaH+ppgeQIhALwNbKiIVaRJL73kdkXiwwe7I5vO+CjInzTa
xNxE+MUJ
-----END CERTIFICATE-----
""";
    /**
     * Base64 of A's EC private key in the PKCS#8 form that PKCS8EncodedKeySpec reads below.
     */
    static final String KEY_A = "MEECAQAwEwYHKoZIzj0CAQYIKoZIzj0DAQcEJzAlAgEBBCDH0/1IiEWYdLhCMmXFtQeBdgCZfMUU0ZFUSr2d4YMiBA==";
    /**
     * B has no key here and only serves as a chain presented to the trust managers.
     */
    static final String CERT_B = """
-----BEGIN CERTIFICATE-----
MIIBUjCB+aADAgECAgkA9QwmrGW7tdkwCgYIKoZIzj0EAwIwFDESMBAGA1UEAxMJ
MTI3LjAuMC4xMCAXDTAwMDEwMTE3MDIxM1oYDzIxNjQwNDEwMTcwMjEzWjAUMRIw
EAYDVQQDEwkxMjcuMC4wLjEwWTATBgcqhkjOPQIBBggqhkjOPQMBBwNCAATyY0b2
+t2Q+riec4DxrxgcD1YxIbnHMjnJgmM6ZXfEi89VnPv4Cbim7alNyktzSP3XChJI
yUh+WmJ9TOs+Emg7ozIwMDAdBgNVHQ4EFgQUXW+A0Pxs30XD+/AY29minDWFMSQw
DwYDVR0RBAgwBocEfwAAATAKBggqhkjOPQQDAgNIADBFAiEA97MlZJG+6hAf0TyC
joUEFCbGgmXxk6+V0hD1Lq2yoHgCIFly5Surfsm1CTc10KVMUva1dNTNdM9rkim9
pnF4eMsw
-----END CERTIFICATE-----
""";

    /**
     * getBytes uses the default charset, which is enough for this ASCII text.
     */
    static InputStream stream(String text) {
        return new ByteArrayInputStream(text.getBytes());
    }

    /**
     * A one-element chain holding the self-signed certificate, which is the form
     * checkServerTrusted takes.
     */
    static X509Certificate[] chain(String pem) throws Exception {
        return new X509Certificate[]{(X509Certificate) CertificateFactory.getInstance("X.509")
                .generateCertificate(stream(pem))};
    }

    @Test
    public void platformRefusesASelfSignedServerThatMyTrustManagerAcceptsThroughTheLocalOne() throws Exception {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        // load(null) makes an empty store, and the entry's empty password must match the one given
        // to kmf.init.
        keys.load(null);
        keys.setKeyEntry("a", KeyFactory.getInstance("EC").generatePrivate(
                new PKCS8EncodedKeySpec(Base64.getDecoder().decode(KEY_A))), new char[0], chain(CERT_A));
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, new char[0]);
        SSLContext serverContext = SSLContext.getInstance("TLS");
        // The server only needs A's key to present itself.
        serverContext.init(kmf.getKeyManagers(), null, null);
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(serverContext));
        server.createContext("/", ex -> {
            // A 204 with length -1 sends no body.
            ex.sendResponseHeaders(204, -1);
            ex.close();
        });
        server.start();
        Request request = new Request.Builder().url("https://127.0.0.1:" + server.getAddress().getPort() + "/").build();
        try {
            DefaultSslPolicy policy = new DefaultSslPolicy();
            OkHttpClient platform = new OkHttpClient.Builder()
                    .sslSocketFactory(policy.getFactory(), policy.getTrustManager()).build();
            // The platform trust does not know this self-signed certificate, so the handshake
            // fails.
            assertThrows(SSLHandshakeException.class, () -> platform.newCall(request).execute());

            MyTrustManager mine = new MyTrustManager(chooseTrustManager(prepareTrustManager(stream(CERT_A))));
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, new TrustManager[]{mine}, null);
            // A trust manager built from A alone matches the server's certificate, and the call
            // returns 204.
            assertEquals(204, new OkHttpClient.Builder().sslSocketFactory(context.getSocketFactory(), mine)
                    .build().newCall(request).execute().code());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void trustManagersFromGivenCertificatesOnlyAndPlatformTrustShared() throws Exception {
        // No streams, a null array and unparsable input each give null.
        assertNull(prepareTrustManager());
        assertNull(prepareTrustManager((InputStream[]) null));
        assertNull(prepareTrustManager(stream("not a certificate")));

        // Built from A and B together, both certificates are trusted. checkServerTrusted throws on
        // failure, which would fail the test.
        chooseTrustManager(prepareTrustManager(stream(CERT_A), stream(CERT_B)))
                .checkServerTrusted(chain(CERT_B), "ECDHE_ECDSA");
        MyTrustManager mine = new MyTrustManager(chooseTrustManager(prepareTrustManager(stream(CERT_A))));
        // A manager built from A alone rejects B.
        assertThrows(CertificateException.class, () -> mine.checkServerTrusted(chain(CERT_B), "ECDHE_ECDSA"));

        X509TrustManager platform = new DefaultSslPolicy().getTrustManager();
        // Separate policies hand out the same instance, and it holds the platform's issuers.
        assertSame(platform, new DefaultSslPolicy().getTrustManager());
        assertTrue(platform.getAcceptedIssuers().length > 0);
    }
}
