/*
 * Parameter policy that returns the entry list the given HttpParams already holds, with nothing
 * filtered or added.
 */
package com.ralvolin.okvolley.policy;

import com.ralvolin.okvolley.client.HttpParams;
import com.ralvolin.okvolley.toolbox.HttpParamsEntry;

import java.util.ArrayList;

public class DefaultParamPolicy implements IParamPolicy {

    @Override
    public ArrayList<HttpParamsEntry> getParam(HttpParams params) {
        return params.getEntryParams();
    }

}
