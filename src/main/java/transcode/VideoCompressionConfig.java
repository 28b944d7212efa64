package transcode;

/**
 * The settings of a video compression, see {@link videocompression.VideoCompressor}: the bit rate, frame rate and
 * key frame interval of the H.264 output, and the largest frame size it may have ({@code 0}: any).
 */
public class VideoCompressionConfig {

    public final int maxWidth;
    public final int maxHeight;
    public final long bitrate;
    public final int frameRate;
    public final float keyFrameInterval;

    private VideoCompressionConfig(Builder builder) {
        this.maxWidth = builder.maxWidth;
        this.maxHeight = builder.maxHeight;
        this.bitrate = builder.bitrate;
        this.frameRate = builder.frameRate;
        this.keyFrameInterval = builder.keyFrameInterval;
    }

    /** A builder for videos of at most {@code width} x {@code height} pixels (either orientation). */
    public static Builder forSize(int width, int height) {
        Builder builder = new Builder();
        builder.maxWidth = width;
        builder.maxHeight = height;
        return builder;
    }

    public static class Builder {
        private int maxWidth;
        private int maxHeight;
        private long bitrate = 2 * 1000 * 1000;
        private int frameRate = 30;
        private float keyFrameInterval = 3.0F;

        /** The bit rate of the video, in bits per second. */
        public Builder setBitrate(long bitrate) {
            this.bitrate = bitrate;
            return this;
        }

        /** See {@link #setBitrate}. */
        public Builder bitRate(long bitrate) {
            return setBitrate(bitrate);
        }

        /** The frame rate the encoder is told. */
        public Builder frameRate(int frameRate) {
            this.frameRate = frameRate;
            return this;
        }

        /** Seconds between key frames. */
        public Builder keyFrameInterval(float keyFrameInterval) {
            this.keyFrameInterval = keyFrameInterval;
            return this;
        }

        public VideoCompressionConfig build() {
            return new VideoCompressionConfig(this);
        }
    }
}
