// Stand-in for Fresco's ImageRequest: an image's URI and its postprocessor.
package com.facebook.imagepipeline.request;

import android.net.Uri;

import com.facebook.imagepipeline.postprocessors.IterativeBoxBlurPostProcessor;

public class ImageRequest {
    public final Uri uri;
    public final IterativeBoxBlurPostProcessor postprocessor;

    public ImageRequest(Uri uri, IterativeBoxBlurPostProcessor postprocessor) {
        this.uri = uri;
        this.postprocessor = postprocessor;
    }
}
