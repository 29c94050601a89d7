/*
 * Builds a TLS socket factory and the X509 trust manager paired with it, for use as the SSL
 * policy. getFactoryData creates both from the platform default trust store with default key
 * managers and caches the pair in a static field. Because of that cache, every instance and both
 * interface getters return the same pair. prepareTrustManager builds trust managers from
 * caller-supplied X.509 certificate streams. MyTrustManager wraps the platform default manager
 * together with such a local one and tries the default first.
 */
package com.ralvolin.okvolley.policy;

import c.c.a.c_2;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class DefaultSslPolicy implements ISslPolicy {

    @Override
    public SSLSocketFactory getFactory() {
        // Goes through getFactoryData, so this factory and the manager from getTrustManager always
        // come from the same cached pair.
        return getFactoryData().factory;
    }

    // 证书信任管理器（用于https请求）    
    @Override
    public X509TrustManager getTrustManager() {
        return getFactoryData().trustManager;
    }

    /**
     * SSLContext.init treats a null key-manager array as a request for the installed provider's
     * default key managers, so no client certificate is configured here.
     */
    public static KeyManager[] prepareKeyManager() {
        return null;
    }

    /**
     * Cached result of getFactoryData. Once it is non-null, getFactoryData returns it without
     * building anything.
     */
    public static FactoryData mFactoryData = null;

    /**
     * Returns the first X509TrustManager in array order, or null when none of the entries is one.
     */
    public static X509TrustManager chooseTrustManager(TrustManager[] trustManagers) {
        for (TrustManager trustManager : trustManagers) {
            if (trustManager instanceof X509TrustManager) {
                return (X509TrustManager) trustManager;
            }
        }

        return null;
    }

    public static FactoryData getFactoryData() {
        SSLSocketFactory factory = null;
        X509TrustManager trustManager = null;
        // Once a pair is cached it is returned as is, even if the first build failed and left one
        // or both fields null.
        if (mFactoryData != null) {
            return mFactoryData;
        }

        try {
            KeyManager[] keyManagers = prepareKeyManager();
            // Validate server certificates against the platform's default trust store
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory
                    .getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            trustManager = chooseTrustManager(trustManagerFactory.getTrustManagers());

            SSLContext context = SSLContext.getInstance("TLS");
            // Only the chosen X509 manager is installed, so the context checks servers with the
            // very object getTrustManager returns; OkHttp's sslSocketFactory call takes that pair
            // together.
            context.init(keyManagers, new TrustManager[] { trustManager }, new SecureRandom());
            factory = context.getSocketFactory();
        } catch (Exception e) {
            // Fields not yet assigned when an exception is thrown stay null. For example,
            // trustManager may be set while factory stays null if SSLContext fails. Execution
            // still continues to cache and return that pair.
            c_2.a(e);
        }

        FactoryData factoryData = new FactoryData();
        factoryData.factory = factory;
        factoryData.trustManager = trustManager;
        mFactoryData = factoryData;

        return mFactoryData;
    }

    /**
     * 需要验证服务器证书的
     */
    public static TrustManager[] prepareTrustManager(InputStream... certificates) {
        // A null or empty argument returns null before any key store is created.
        if (certificates == null || certificates.length <= 0) {
            return null;
        }

        try {
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // load(null) initializes an empty in-memory key store so that entries can be added
            // without reading a file.
            keyStore.load(null);
            int index = 0;
            for (InputStream certificate : certificates) {
                // Aliases are the stream positions as strings, "0", "1" and so on, so three
                // streams give three distinct entries.
                String certificateAlias = Integer.toString(index++);
                keyStore.setCertificateEntry(certificateAlias,
                        certificateFactory.generateCertificate(certificate));
                try {
                    // Each stream is closed after its certificate is parsed. A close failure is
                    // passed to c_2.a, and the loop moves on to the next stream.
                    if (certificate != null)
                        certificate.close();
                } catch (IOException e) {
                    c_2.a(e);
                }
            }

            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory
                    .getDefaultAlgorithm());
            trustManagerFactory.init(keyStore);
            return trustManagerFactory.getTrustManagers();
        } catch (Exception e) {
            // Any failure while parsing or storing discards every certificate, and the method
            // returns null.
            c_2.a(e);
        }
        return null;
    }

    /**
     * Accepts a server chain if either the platform default manager or the local manager given to
     * the constructor accepts it.
     */
    public static class MyTrustManager implements X509TrustManager {

        public X509TrustManager defaultTrustManager;
        public X509TrustManager localTrustManager;

        public MyTrustManager(X509TrustManager localTrustManager) throws KeyStoreException,
                NoSuchAlgorithmException {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory
                    .getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            // Built the same way as in getFactoryData, but as a fresh manager rather than taken
            // from the cached pair.
            defaultTrustManager = chooseTrustManager(trustManagerFactory.getTrustManagers());
            this.localTrustManager = localTrustManager;
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType)
                throws CertificateException {
            // 服务器证书校验：默认信任管理器失败时使用本地证书
            try {
                defaultTrustManager.checkServerTrusted(chain, authType);
            } catch (CertificateException ce) {
                // Only a CertificateException from the default check leads to the local check. If
                // the local manager also rejects the chain, its exception reaches the caller.
                localTrustManager.checkServerTrusted(chain, authType);
            }

        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }

    /**
     * Pair returned by getFactoryData. Its private constructor means only code inside
     * DefaultSslPolicy can create one.
     */
    public static class FactoryData {
        public SSLSocketFactory   factory;
        public X509TrustManager trustManager;

        private FactoryData() {
        }
    }

    public static class UnSafeTrustManager implements X509TrustManager {

        private UnSafeTrustManager() {
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) {
        }

        /**
         * 信任所有证书
         * */
        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType)
                throws CertificateException {
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }

}
