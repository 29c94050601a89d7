// Stand-in for SoLoader's NativeLoader: isInitialized() tells whether a delegate is set, init() sets it.
package com.facebook.soloader.nativeloader;

public class NativeLoader {
    public static SystemDelegate delegate;

    public static void init(SystemDelegate delegate) {
        NativeLoader.delegate = delegate;
    }

    public static boolean isInitialized() {
        return delegate != null;
    }
}
