// Stand-in for Fresco's NativeCodeSetup: whether the pipeline uses native code, set on init.
package com.facebook.imagepipeline.core;

public class NativeCodeSetup {
    public static boolean sUseNativeCode;
}
