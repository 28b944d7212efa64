package app.timing;

/**
 * A time source of the tracer (see {@link PreciseTimestamp}); it declares no members of its own.
 */
public interface NanoTimeSource {
}
