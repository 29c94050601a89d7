/*
 * Multipart policy that returns the entity the given HttpParams already builds, unchanged.
 */
package com.ralvolin.okvolley.policy;

import com.ralvolin.okvolley.client.HttpParams;

import org.apache.http.entity.mime.MultipartEntity;

public class DefaultMultiPartPolicy implements IMultiPartPolicy {

    @Override
    public MultipartEntity getMultipartEntity(HttpParams params) {
        return params.getMultipartEntity();
    }

}
