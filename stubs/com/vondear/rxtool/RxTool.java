// Stand-in for RxTool's RxTool: keeps the application context.
package com.vondear.rxtool;

import android.content.Context;

public class RxTool {
    public static Context context;

    public static void init(Context context) {
        RxTool.context = context.getApplicationContext();
    }
}
