// Stand-in for Fresco's ImageRequestBuilder: newBuilderWithSource(uri) starts one, setPostprocessor, build.
package com.facebook.imagepipeline.request;

import android.net.Uri;

import com.facebook.imagepipeline.postprocessors.IterativeBoxBlurPostProcessor;

/**
 * Unlike Fresco's, build() accepts a null URI rather than throwing.
 */
public class ImageRequestBuilder {
    public final Uri uri;
    private IterativeBoxBlurPostProcessor mPostprocessor;

    ImageRequestBuilder(Uri uri) {
        this.uri = uri;
    }

    public static ImageRequestBuilder newBuilderWithSource(Uri uri) {
        return new ImageRequestBuilder(uri);
    }

    public ImageRequestBuilder setPostprocessor(IterativeBoxBlurPostProcessor postprocessor) {
        mPostprocessor = postprocessor;
        return this;
    }

    public ImageRequest build() {
        return new ImageRequest(uri, mPostprocessor);
    }
}
