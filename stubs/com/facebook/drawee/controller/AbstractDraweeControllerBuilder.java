// Stand-in for Fresco's AbstractDraweeControllerBuilder: builds a controller for an image request.
package com.facebook.drawee.controller;

import com.facebook.imagepipeline.request.ImageRequest;

public class AbstractDraweeControllerBuilder {
    /** The view's old controller (nothing to reuse here). */
    public AbstractDraweeController n;
    /** The image request. */
    public ImageRequest e;

    public AbstractDraweeController b() {
        return new AbstractDraweeController(e);
    }
}
