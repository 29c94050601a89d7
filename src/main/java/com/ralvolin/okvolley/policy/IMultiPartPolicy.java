/*
 * Derives a MultipartEntity from a request's HttpParams.
 */
package com.ralvolin.okvolley.policy;

import com.ralvolin.okvolley.client.HttpParams;

import org.apache.http.entity.mime.MultipartEntity;

public interface IMultiPartPolicy {

    public MultipartEntity getMultipartEntity(HttpParams params);

}
