/*
 * Matches a state change when either side is COMPRESSING or REMOVING; any other pair, including
 * two nulls, gives false.
 */
package matching;

import compression.CompressionStatus;

public class CompressingOrRemovingMatcher implements StateMatcher {


    @Override
    public boolean matches(CompressionStatus prev, CompressionStatus next) {
        if (prev == CompressionStatus.COMPRESSING
                || next == CompressionStatus.COMPRESSING
                || prev == CompressionStatus.REMOVING
                || next == CompressionStatus.REMOVING) {
            return true;
        }
        return false;
    }
}
