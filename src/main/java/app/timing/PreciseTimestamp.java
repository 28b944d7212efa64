/*
 * Final class that implements NanoTimeSource and declares no members itself.
 */
package app.timing;

public final class PreciseTimestamp implements NanoTimeSource {
}
