package strategy;

/**
 * What a transcoding strategy decided for a track.
 */
public enum ProcessResult {
    /** The track is re-encoded to the output format the strategy filled in. */
    COMPRESSING
}
