// Stand-in for Fresco's ImagePipelineFactory: initialize(config) keeps the config.
package com.facebook.imagepipeline.core;

public class ImagePipelineFactory {
    public static ImagePipelineConfig config;

    public static void initialize(ImagePipelineConfig config) {
        ImagePipelineFactory.config = config;
    }
}
