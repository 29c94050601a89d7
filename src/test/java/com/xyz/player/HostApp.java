package com.xyz.player;

/**
 * The host's part in tests: Robolectric makes a new Application for every test in one JVM, where
 * Android would start a new process, so the process-wide state is cleared before PlayerApp starts.
 */
public class HostApp extends PlayerApp {
    @Override
    public void onCreate() {
        Host.reset();
        super.onCreate();
    }
}
