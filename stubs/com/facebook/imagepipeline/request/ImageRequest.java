// Stand-in for Fresco's ImageRequest: an image's URI and its postprocessor.
package com.facebook.imagepipeline.request;

import android.net.Uri;

import c.d.j.p.a_2;

public class ImageRequest {
    public final Uri uri;
    public final a_2 postprocessor;

    public ImageRequest(Uri uri, a_2 postprocessor) {
        this.uri = uri;
        this.postprocessor = postprocessor;
    }
}
