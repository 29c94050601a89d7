/*
 * Derives a list of parameter entries from a request's HttpParams.
 */
package com.ralvolin.okvolley.policy;

import com.ralvolin.okvolley.client.HttpParams;
import com.ralvolin.okvolley.toolbox.HttpParamsEntry;

import java.util.ArrayList;

public interface IParamPolicy {

    public ArrayList<HttpParamsEntry> getParam(HttpParams params);

}
