// Stand-in for Fresco's FLog: w logs a warning.
package com.facebook.common.logging;

import android.util.Log;

public class FLog {
    public static void w(Class<?> cls, String msg) {
        Log.w(cls.getSimpleName(), msg);
    }
}
