package app.quote.callbacks;

import android.util.Log;

/**
 * Logs an exception after the message already in the builder.
 */
public class ErrorLogger {
    public static void log(Exception e, StringBuilder message, String tag) {
        Log.d(tag, message.append(e.toString()).toString());
    }
}
