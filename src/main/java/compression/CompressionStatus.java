package compression;

/** What the compressor does with a track. */
public enum CompressionStatus {
    /** The track is re-encoded. */
    COMPRESSING,
    /** The track is left out of the output. */
    REMOVING
}
