/*
 * Parameter policy that returns the request's own entry list, as HttpParams gives it, for the
 * request parameters.
 */
package app.policy;

import com.ralvolin.okvolley.client.HttpParams;
import com.ralvolin.okvolley.policy.DefaultParamPolicy;
import com.ralvolin.okvolley.toolbox.HttpParamsEntry;

import java.util.ArrayList;

public class EntryParamPolicy extends DefaultParamPolicy {
    @Override
    public ArrayList<HttpParamsEntry> getParam(HttpParams oriParams) {
        return oriParams.getEntryParams();
    }
}
