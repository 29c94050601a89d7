// Stand-in for Fresco's AbstractDraweeControllerBuilder: builds a controller for an image request.
package com.facebook.drawee.controller;

import com.facebook.imagepipeline.request.ImageRequest;

public class AbstractDraweeControllerBuilder {
    /** The view's old controller (nothing to reuse here). */
    private AbstractDraweeController mOldController;
    private ImageRequest mImageRequest;

    public AbstractDraweeControllerBuilder setOldController(AbstractDraweeController oldController) {
        mOldController = oldController;
        return this;
    }

    public AbstractDraweeControllerBuilder setImageRequest(ImageRequest imageRequest) {
        mImageRequest = imageRequest;
        return this;
    }

    public AbstractDraweeController build() {
        return new AbstractDraweeController(mImageRequest);
    }
}
