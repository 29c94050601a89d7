package lib.log.core;

import android.util.Log;

/**
 * Writes lines to android.util.Log under one tag.
 */
public class LogPrinter {
    public String tag;

    public LogPrinter(String tag) {
        this.tag = tag;
    }

    /**
     * raw logs the message as it is; otherwise it is a String.format pattern for args.
     */
    public void log(int priority, String message, boolean raw, Object... args) {
        String text = message;
        if (!raw && args != null && args.length > 0) {
            text = String.format(message, args);
        }
        Log.println(priority, tag, String.valueOf(text));
    }
}
