/*
 * Supplies a TLS socket factory with its matching X509 trust manager; OkHttpUtil passes this pair
 * to sslSocketFactory.
 */
package com.ralvolin.okvolley.policy;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

public interface ISslPolicy {

    public SSLSocketFactory getFactory();

    public X509TrustManager getTrustManager();

}
