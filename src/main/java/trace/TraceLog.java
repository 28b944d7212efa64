package trace;

import timber.log.Timber;

/** Debug log of the bit reader's parsed fields. */
public final class TraceLog {

    private TraceLog() {
    }

    public static void log(String line) {
        Timber.tag("BitTrace").d(line);
    }
}
