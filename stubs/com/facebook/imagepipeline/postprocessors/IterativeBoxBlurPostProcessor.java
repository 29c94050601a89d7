// Stand-in for Fresco's IterativeBoxBlurPostProcessor; nothing is drawn.
package com.facebook.imagepipeline.postprocessors;

public class IterativeBoxBlurPostProcessor {
    public final int iterations, radius;

    public IterativeBoxBlurPostProcessor(int iterations, int radius) {
        this.iterations = iterations;
        this.radius = radius;
    }
}
