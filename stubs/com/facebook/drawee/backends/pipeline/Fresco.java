// Stand-in for Fresco's Fresco class: a log tag, the controller builder supplier, initialised.
package com.facebook.drawee.backends.pipeline;

public class Fresco {
    public static Class<?> TAG = Fresco.class;
    public static PipelineDraweeControllerBuilderSupplier sDraweeControllerBuilderSupplier;
    public static boolean sIsInitialized;
}
