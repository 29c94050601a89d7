// Stand-in for Fresco's AbstractDraweeController: the image request a view shows.
package com.facebook.drawee.controller;

import com.facebook.imagepipeline.request.ImageRequest;

public class AbstractDraweeController {
    public final ImageRequest request;

    public AbstractDraweeController(ImageRequest request) {
        this.request = request;
    }
}
