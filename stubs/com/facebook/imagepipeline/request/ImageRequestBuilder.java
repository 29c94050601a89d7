// Stand-in for Fresco's ImageRequestBuilder: b(uri) starts one, j_2 is the postprocessor, a() builds.
package com.facebook.imagepipeline.request;

import android.net.Uri;

import c.d.j.p.a_2;

public class ImageRequestBuilder {
    public final Uri uri;
    public a_2 j_2;

    ImageRequestBuilder(Uri uri) {
        this.uri = uri;
    }

    public static ImageRequestBuilder b(Uri uri) {
        return new ImageRequestBuilder(uri);
    }

    public ImageRequest a() {
        return new ImageRequest(uri, j_2);
    }
}
