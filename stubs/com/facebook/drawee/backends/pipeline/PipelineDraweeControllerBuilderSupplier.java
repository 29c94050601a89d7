// Stand-in for Fresco's PipelineDraweeControllerBuilderSupplier.
package com.facebook.drawee.backends.pipeline;

import android.content.Context;

import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;

public class PipelineDraweeControllerBuilderSupplier {
    /**
     * Ignores the context, unlike Fresco's supplier.
     */
    public PipelineDraweeControllerBuilderSupplier(Context context) {
    }

    public AbstractDraweeControllerBuilder get() {
        return new AbstractDraweeControllerBuilder();
    }
}
