package app.time;

import java.util.Date;

/**
 * Date extension with additional nanosecond precision (or best available at the time of construction).
 *
 * @see java.util.Date
 */
public class PreciseDate extends Date {

    /**
     * Nanoseconds since the epoch.
     */
    public long nanos;

    public static final class NanoClock {

        public static final long epochNanos = System.currentTimeMillis() * 1_000_000L;
        public static final long nanoStart = System.nanoTime();

        // maps System.nanoTime() onto nanoseconds since the epoch
        public static final long nanoOffset = epochNanos - nanoStart;

        public static long now() {
            return new NanoClock().currentNanos();
        }

        public final long currentNanos() {
            return System.nanoTime() + nanoOffset; //  64-bit long overflows in the year 2262
        }
    }

    public PreciseDate() {
        this(NanoClock.now());
    }

    public long getNanos() {
        return nanos;
    }

    public PreciseDate(long nanosFromEpoch) {
        super(nanosFromEpoch / 1_000_000);
        nanos = nanosFromEpoch;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof PreciseDate) {
            final PreciseDate that = (PreciseDate) obj;
            return (that.getNanos() == this.getNanos());
        } else if (obj instanceof Date) {
        	return super.equals(obj) &&  (this.nanos%1000_000 == 0); // equality holds also for truncated millis
        } else {
            return false;
        }
    }
}
