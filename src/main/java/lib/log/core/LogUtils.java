package lib.log.core;

import android.util.Log;

/**
 * The app's logger: OkVolley's response and error lines and the screens' debug lines.
 */
public class LogUtils {
    public static final LogPrinter printer = new LogPrinter("LogUtils");

    public static void print(String message) {
        printer.log(Log.DEBUG, message, true);
    }

    public static void log(String message) {
        printer.log(Log.DEBUG, message, true);
    }

    public static void error(String message) {
        printer.log(Log.ERROR, message, true);
    }
}
