/*
 * Supplies a list of base header entries; DefaultHeadPolicy returns null.
 */
package com.ralvolin.okvolley.policy;

import com.ralvolin.okvolley.toolbox.HttpParamsEntry;

import java.util.ArrayList;

public interface IHeaderPolicy {

    public ArrayList<HttpParamsEntry> getBaseHeader();

}
