/*
 * Header policy that supplies no base headers: getBaseHeader returns null, not an empty list.
 */
package com.ralvolin.okvolley.policy;

import com.ralvolin.okvolley.toolbox.HttpParamsEntry;

import java.util.ArrayList;

public class DefaultHeadPolicy implements IHeaderPolicy {

    public DefaultHeadPolicy(){}

    public ArrayList<HttpParamsEntry> getBaseHeader() {
        return null;
    }

}
