package utils;

/**
 * Bit rate estimates for encoders whose input gives none.
 */
public final class BitrateCalculator {

    private static final int BITS_PER_SAMPLE = 16;

    /** Share of the raw PCM bit rate that the compressed stream is expected to keep. */
    private static final double CODEC_COMPRESSION = 0.75d;

    private BitrateCalculator() {
    }

    /** Estimated bit rate, in bits per second, of compressed audio with these channels and sample rate. */
    public static long estimate(int channelCount, int sampleRate) {
        long rawBitsPerSecond = (long) BITS_PER_SAMPLE * sampleRate * channelCount;
        return (long) (rawBitsPerSecond * CODEC_COMPRESSION);
    }
}
