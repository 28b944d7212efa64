package trace;

/**
 * The bits read since the last logged field, as '0'/'1' characters, for the bit reader's trace log.
 */
public class BitTrace {

    private final StringBuilder bits;

    public BitTrace(int capacity) {
        bits = new StringBuilder(capacity);
    }

    public BitTrace append(char bit) {
        bits.append(bit);
        return this;
    }

    public void clear() {
        bits.setLength(0);
    }

    public int length() {
        return bits.length();
    }

    @Override
    public String toString() {
        return bits.toString();
    }
}
