package matching;

import compression.CompressionStatus;

/**
 * Interface defining a method to match compression states.
 */
public interface StateMatcher {

    /**
     * Check if two compression states match.
     *
     * @param prev the previous state
     * @param next the next state
     * @return {@code true} if the states match, {@code false} otherwise
     */
    boolean matches(CompressionStatus prev, CompressionStatus next);
}
