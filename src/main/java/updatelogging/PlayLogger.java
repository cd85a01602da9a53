/*
 * Adds no behaviour to ReviewLogger. Its only job is to pass the client's tag up.
 */
package updatelogging;

import logging.ReviewLogger;

/**
 * Play Core's log helper for the in-app update client: lines go to the "PlayCore" tag, prefixed
 * with the client's own tag.
 */
public final class PlayLogger extends ReviewLogger {

    public PlayLogger(String tag) {
        super(tag);
    }
}
