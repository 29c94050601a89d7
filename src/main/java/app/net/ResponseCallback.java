/*
 * Base for OkVolley callbacks that funnels each failure into one onFailure hook and each success
 * into onData. Network, no-connection and timeout errors reach onFailure with the error itself,
 * while a null, parse or other error, or an exception while classifying, reaches it with null. A
 * success is stored in data before onData runs, and an exception thrown by onData becomes
 * onFailure with that exception wrapped in a VolleyError.
 */
package app.net;

import c.c.a.c_2;

import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.ralvolin.okvolley.client.HttpCallback;

/**
 * 网络请求回调基类，处理通用错误
 */
public abstract class ResponseCallback<T> extends HttpCallback<T> {
    public T data;

    @Override
    public void onPreStart() {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        try {
            if (error == null) {
                c_2.a("Response error null");
                onFailure(null);
                return;
            }
            NetworkResponse networkResponse = error.networkResponse;
            if (networkResponse != null)
                c_2.a("Response error statusCode: " + networkResponse.statusCode);
            else
                c_2.a("Response error " + error);

            if (error instanceof ParseError) {
                c_2.a("Loader error ParseError");
                onFailure(null);
                return;
            }

            boolean isNetworkError = (error instanceof NetworkError) || (error instanceof NoConnectionError);

            if (isNetworkError) {
                onFailure(error);
            } else if (error instanceof TimeoutError) {
                onFailure(error);
            } else {
                c_2.a("Loader error UnKnown Type Error");
                onFailure(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            onFailure(null);
        }
    }

    /**
     * Does nothing by default; overrides must accept a null argument, which several error paths
     * pass.
     */
    public void onFailure(VolleyError error){

    }

    @Override
    public void onResponse(T response) {
        try {
            // data keeps this reply even if onData then throws.
            this.data = response;
            onData(response);
        } catch (Exception e) {
            e.printStackTrace();
            onFailure(new VolleyError(e));
        }
    }

    public abstract void onData(T data);
}
