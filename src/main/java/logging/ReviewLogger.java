/*
 * Formats messages as "tag : text" and writes them at info level under PlayCore, but only when
 * that tag is loggable.
 */
package logging;

import android.util.Log;

import java.util.Locale;

/**
 * Play Core's log helper for the in-app review client: lines go to the "PlayCore" tag, prefixed
 * with the client's own tag.
 */
public class ReviewLogger {
    public final String tag;

    public ReviewLogger(String tag) {
        this.tag = tag;
    }

    public static String format(String tag, String message, Object[] args) {
        // Formats only when there are arguments, so a message with a literal % and no arguments is
        // left alone; for example, ("Review", "n=%d", {3}) gives "Review : n=3".
        String text = args.length > 0 ? String.format(Locale.US, message, args) : message;
        return tag + " : " + text;
    }

    public void info(String message, Object... args) {
        // Checking first skips the formatting work when info logging is off.
        if (Log.isLoggable("PlayCore", Log.INFO)) {
            Log.i("PlayCore", format(tag, message, args));
        }
    }
}
