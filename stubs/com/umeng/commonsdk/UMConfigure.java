// Stand-in for Umeng's UMConfigure: the served common 9.3.8 jar fails the JVM's bytecode verifier (no stack map frames), so init only records its settings.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static String appKey, channel;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        UMConfigure.appKey = appKey;
        UMConfigure.channel = channel;
    }
}
