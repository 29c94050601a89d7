/*
 * Request whose body is a multipart entity, built by the config's multipart policy from the
 * HttpParams at construction.
 */
package com.ralvolin.okvolley.client;

import lib.log.core.LogUtils;

import com.android.volley.Response;
import com.ralvolin.okvolley.policy.IMultiPartPolicy;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.apache.http.entity.mime.MultipartEntity;

public class MultiPartRequest<T> extends FormRequest<T> {
    public MultipartEntity mMultiPartEntity;
    public IMultiPartPolicy mMultiPartPolicy;


    public MultiPartRequest(RequestConfig requestConfig, HttpParams httpParams, Response.Listener<T> callback, Response.ErrorListener errCallback, Class<T> dataType) {
        super(requestConfig, httpParams, callback, errCallback, dataType);
        mMultiPartPolicy = requestConfig.mMultiPartPolicy;
        // The policy must be set in the config. The entity is built once, so later changes to the
        // HttpParams are not in the body.
        mMultiPartEntity = mMultiPartPolicy.getMultipartEntity(httpParams);

    }

    @Override
    public byte[] getBody() {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            // On IOException the request fails rather than sending a cut body.
            mMultiPartEntity.writeTo(bos);
        } catch (IOException e) {
            LogUtils.error("IOException writing to ByteArrayOutputStream");
            throw new RuntimeException(e);
        }
        return bos.toByteArray();
    }

    @Override
    public String getBodyContentType() {
        // The entity supplies the type, including its part boundary, so the header and the body
        // agree.
        return mMultiPartEntity.getContentType().getValue();
    }

}
