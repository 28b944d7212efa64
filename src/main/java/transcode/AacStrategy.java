/*
 * Fills an output audio format for transcoding from one or more input audio formats. It uses
 * configured options where they are set and values derived from the inputs otherwise. A Builder
 * holds the settings, with -1 and Long.MIN_VALUE as "unset" markers, and copies them into an
 * Options object. process reads those options to pick channel count, sample rate and bitrate, then
 * writes them with the mime type.
 */
package transcode;

import android.media.MediaFormat;

import strategy.ProcessResult;
import utils.BitrateCalculator;
import utils.TagLogger;

import java.util.List;

/**
 * Default strategy for audio transcoding.
 *
 */
public class AacStrategy implements FormatStrategy {

    private static final String TAG = AacStrategy.class.getSimpleName();
    private static final TagLogger LOGGER = new TagLogger(TAG);

    public Options config;


    /**
     * Only the enclosing class can construct Options, because the constructor is private; each
     * setter returns the value it stored.
     */
    public static class Options {

        public int channelCount;
        public int sampleRate;
        public long bitrate;
        public String mime;

        public static int getChannelCount(Options options) {
            return options.channelCount;
        }

        public static int setChannelCount(Options options, int channelCount) {
            options.channelCount = channelCount;
            return channelCount;
        }

        public static int getSampleRate(Options options) {
            return options.sampleRate;
        }

        public static int setSampleRate(Options options, int sampleRate) {
            options.sampleRate = sampleRate;
            return sampleRate;
        }

        public static String getMime(Options options) {
            return options.mime;
        }

        public static String setMime(Options options, String mime) {
            options.mime = mime;
            return mime;
        }

        public static long getBitrate(Options options) {
            return options.bitrate;
        }

        public static long setBitrate(Options options, long bitrate) {
            options.bitrate = bitrate;
            return bitrate;
        }

        private Options() {}
    }

    public AacStrategy(Options config) {
        this.config = config;
    }

    /**
     * Creates a builder with the default audio transcoding settings.
     */
    public static Builder builder() {
        return new Builder();
    }

    @Override
    public ProcessResult process(List<MediaFormat> inputAudioFormats, MediaFormat outputAudioFormat) {
        // With -1 configured, the output uses the largest input channel count and the smallest
        // input sample rate, so no input is upsampled.
        final int channelCount = Options.getChannelCount(config) == -1
                ? getMaxChannelCount(inputAudioFormats) : Options.getChannelCount(config);
        final int sampleRate = Options.getSampleRate(config) == -1
                ? getMinSampleRate(inputAudioFormats) : Options.getSampleRate(config);
        // An input bitrate is reused only when there is exactly one input, channel count, sample
        // rate and bitrate are all unset, and that input has a bitrate key. Otherwise an unset
        // bitrate is estimated: inputs of 1 channel at 44100 Hz and 2 channels at 48000 Hz give
        // estimate(2, 44100).
        final long bitrate = inputAudioFormats.size() == 1
                && Options.getChannelCount(config) == -1 && Options.getSampleRate(config) == -1
                && Options.getBitrate(config) == Long.MIN_VALUE
                && inputAudioFormats.get(0).containsKey(MediaFormat.KEY_BIT_RATE)
                ? inputAudioFormats.get(0).getInteger(MediaFormat.KEY_BIT_RATE)
                : Options.getBitrate(config) == Long.MIN_VALUE
                ? BitrateCalculator.estimate(channelCount, sampleRate)
                : Options.getBitrate(config);
        outputAudioFormat.setString(MediaFormat.KEY_MIME, Options.getMime(config));
        outputAudioFormat.setInteger(MediaFormat.KEY_SAMPLE_RATE, sampleRate);
        outputAudioFormat.setInteger(MediaFormat.KEY_CHANNEL_COUNT, channelCount);
        // The long bitrate is narrowed to int because setInteger takes an int.
        outputAudioFormat.setInteger(MediaFormat.KEY_BIT_RATE, (int) bitrate);
        if (MediaFormat.MIMETYPE_AUDIO_AAC.equalsIgnoreCase(Options.getMime(config))) {
            // Required for AAC LC
            outputAudioFormat.setInteger(MediaFormat.KEY_AAC_PROFILE, 2);
        }
        // COMPRESSING is returned for every input.
        return ProcessResult.COMPRESSING;
    }

    /**
     * Returns 0 for an empty list; each format is read for a channel count key without checking
     * that the key is present.
     */
    public final int getMaxChannelCount(List<MediaFormat> audioFormats) {
        int max = 0;
        for (MediaFormat format : audioFormats) {
            max = Math.max(max, format.getInteger(MediaFormat.KEY_CHANNEL_COUNT));
        }
        return max;
    }

    /**
     * Starts at Integer.MAX_VALUE, so an empty list returns that value as the sample rate.
     */
    public final int getMinSampleRate(List<MediaFormat> audioFormats) {
        int min = Integer.MAX_VALUE;
        for (MediaFormat format : audioFormats) {
            min = Math.min(min, format.getInteger(MediaFormat.KEY_SAMPLE_RATE));
        }
        return min;
    }

    public static class Builder {

        /**
         * The defaults mark every value unset except mime, which starts as AAC, so a default
         * builder derives channels, rate and bitrate from the inputs.
         */
        public int channelCount = -1;
        public int sampleRate = -1;
        public long bitrate = Long.MIN_VALUE;
        public String mime = MediaFormat.MIMETYPE_AUDIO_AAC;

        /**
         * Create a new AacStrategy with this builder's configuration.
         */
        public AacStrategy build() {
            return new AacStrategy(buildOptions());
        }

        public Options buildOptions() {
            Options config = new Options();
            Options.setChannelCount(config, channelCount);
            Options.setSampleRate(config, sampleRate);
            Options.setMime(config, mime);
            Options.setBitrate(config, bitrate);
            return config;
        }

    }
}
