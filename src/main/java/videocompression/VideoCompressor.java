package videocompression;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

import transcode.VideoCompressionConfig;

/**
 * Re-encodes a video file as H.264 at the bit rate of its {@link VideoCompressionConfig}, keeping the frame size,
 * and copies its audio track unchanged into an MP4 at the output path. It runs on a thread of its own and reports
 * to its {@link CompressionListener} on the main thread.
 * <p>
 * When the device (or the host the app runs on) has no H.264 encoder or no decoder for the video, when the file
 * has no video track, or when the video is larger than the config's size, nothing is written and the result is
 * {@link #RESULT_NOT_COMPRESSED}: the caller then hands the original file on unchanged.
 */
public final class VideoCompressor {

    /** The output file holds the compressed video. */
    public static final int RESULT_COMPRESSED = 0;
    /** The video was not compressed; the output file was not written. */
    public static final int RESULT_NOT_COMPRESSED = 1;

    private static final String OUTPUT_MIME = MediaFormat.MIMETYPE_VIDEO_AVC;
    private static final long TIMEOUT_US = 10_000;
    private static final int AUDIO_BUFFER_SIZE = 1024 * 1024;

    private final String outputPath;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String sourcePath;
    private VideoCompressionConfig config;
    private CompressionListener listener;

    private VideoCompressor(String outputPath) {
        this.outputPath = outputPath;
    }

    /** A compressor that writes to {@code outputPath}. */
    public static VideoCompressor create(String outputPath) {
        return new VideoCompressor(outputPath);
    }

    /** The video file to compress. */
    public VideoCompressor source(String sourcePath) {
        this.sourcePath = sourcePath;
        return this;
    }

    public VideoCompressor withConfig(VideoCompressionConfig config) {
        this.config = config;
        return this;
    }

    public VideoCompressor listener(CompressionListener listener) {
        this.listener = listener;
        return this;
    }

    /** Starts the compression in the background. */
    public void start() {
        new Thread(this::run, "video-compressor").start();
    }

    private void run() {
        try {
            final int code = compress();
            mainHandler.post(() -> listener.onResult(code));
        } catch (Exception e) {
            new File(outputPath).delete();
            mainHandler.post(() -> listener.onError(e));
        }
    }

    private int compress() throws IOException {
        MediaExtractor extractor = new MediaExtractor();
        MediaCodec decoder = null;
        MediaCodec encoder = null;
        MediaMuxer muxer = null;
        boolean muxerStarted = false;
        try {
            extractor.setDataSource(sourcePath);
            int videoTrack = -1;
            int audioTrack = -1;
            for (int i = 0; i < extractor.getTrackCount(); i++) {
                String mime = extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME);
                if (mime == null) {
                    continue;
                }
                if (videoTrack < 0 && mime.startsWith("video/")) {
                    videoTrack = i;
                } else if (audioTrack < 0 && mime.startsWith("audio/")) {
                    audioTrack = i;
                }
            }
            if (videoTrack < 0) {
                return RESULT_NOT_COMPRESSED;
            }
            MediaFormat videoFormat = extractor.getTrackFormat(videoTrack);
            int width = videoFormat.getInteger(MediaFormat.KEY_WIDTH);
            int height = videoFormat.getInteger(MediaFormat.KEY_HEIGHT);
            if (!fitsConfigSize(width, height)) {
                return RESULT_NOT_COMPRESSED;
            }

            MediaFormat outputFormat = MediaFormat.createVideoFormat(OUTPUT_MIME, width, height);
            outputFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
            outputFormat.setInteger(MediaFormat.KEY_BIT_RATE, (int) config.bitrate);
            outputFormat.setInteger(MediaFormat.KEY_FRAME_RATE, config.frameRate);
            outputFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, Math.max(1, Math.round(config.keyFrameInterval)));

            MediaCodecList codecs = new MediaCodecList(MediaCodecList.REGULAR_CODECS);
            String encoderName = codecs.findEncoderForFormat(outputFormat);
            // A decoder for the source, looked up by its type and size
            MediaFormat decoderQuery = MediaFormat.createVideoFormat(videoFormat.getString(MediaFormat.KEY_MIME), width, height);
            String decoderName = codecs.findDecoderForFormat(decoderQuery);
            if (encoderName == null || decoderName == null) {
                return RESULT_NOT_COMPRESSED;
            }

            encoder = MediaCodec.createByCodecName(encoderName);
            encoder.configure(outputFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            Surface inputSurface = encoder.createInputSurface();
            encoder.start();
            decoder = MediaCodec.createByCodecName(decoderName);
            decoder.configure(videoFormat, inputSurface, null, 0);
            decoder.start();

            muxer = new MediaMuxer(outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            if (videoFormat.containsKey(MediaFormat.KEY_ROTATION)) {
                muxer.setOrientationHint(videoFormat.getInteger(MediaFormat.KEY_ROTATION));
            }
            MediaFormat audioFormat = audioTrack >= 0 ? extractor.getTrackFormat(audioTrack) : null;
            long durationUs = videoFormat.containsKey(MediaFormat.KEY_DURATION)
                    ? videoFormat.getLong(MediaFormat.KEY_DURATION) : 0;

            extractor.selectTrack(videoTrack);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            int muxerVideoTrack = -1;
            int muxerAudioTrack = -1;
            boolean inputDone = false;
            boolean decoderDone = false;
            boolean encoderDone = false;
            while (!encoderDone) {
                if (!inputDone) {
                    int index = decoder.dequeueInputBuffer(TIMEOUT_US);
                    if (index >= 0) {
                        ByteBuffer buffer = decoder.getInputBuffer(index);
                        int size = extractor.readSampleData(buffer, 0);
                        if (size < 0) {
                            decoder.queueInputBuffer(index, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            inputDone = true;
                        } else {
                            decoder.queueInputBuffer(index, 0, size, extractor.getSampleTime(), 0);
                            extractor.advance();
                        }
                    }
                }
                if (!decoderDone) {
                    int index = decoder.dequeueOutputBuffer(info, TIMEOUT_US);
                    if (index >= 0) {
                        boolean render = info.size > 0;
                        decoder.releaseOutputBuffer(index, render);
                        if (render && durationUs > 0) {
                            final double percent = Math.min(1.0, (double) info.presentationTimeUs / durationUs);
                            mainHandler.post(() -> listener.onProgress(percent));
                        }
                        if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                            encoder.signalEndOfInputStream();
                            decoderDone = true;
                        }
                    }
                }
                int index = encoder.dequeueOutputBuffer(info, TIMEOUT_US);
                if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    muxerVideoTrack = muxer.addTrack(encoder.getOutputFormat());
                    if (audioFormat != null) {
                        muxerAudioTrack = muxer.addTrack(audioFormat);
                    }
                    muxer.start();
                    muxerStarted = true;
                } else if (index >= 0) {
                    ByteBuffer encoded = encoder.getOutputBuffer(index);
                    if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                        info.size = 0;
                    }
                    if (info.size > 0 && muxerStarted) {
                        muxer.writeSampleData(muxerVideoTrack, encoded, info);
                    }
                    encoder.releaseOutputBuffer(index, false);
                    encoderDone = (info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0;
                }
            }

            if (muxerAudioTrack >= 0) {
                copyTrack(extractor, videoTrack, audioTrack, muxer, muxerAudioTrack);
            }
            return RESULT_COMPRESSED;
        } finally {
            if (decoder != null) {
                decoder.release();
            }
            if (encoder != null) {
                encoder.release();
            }
            if (muxer != null) {
                if (muxerStarted) {
                    muxer.stop();
                }
                muxer.release();
            }
            extractor.release();
        }
    }

    /** Whether the frame fits the config's size, in either orientation. */
    private boolean fitsConfigSize(int width, int height) {
        if (config.maxWidth <= 0 || config.maxHeight <= 0) {
            return true;
        }
        return Math.max(width, height) <= Math.max(config.maxWidth, config.maxHeight)
                && Math.min(width, height) <= Math.min(config.maxWidth, config.maxHeight);
    }

    /** Copies the samples of a track as they are. */
    private static void copyTrack(MediaExtractor extractor, int previousTrack, int track, MediaMuxer muxer, int muxerTrack) {
        extractor.unselectTrack(previousTrack);
        extractor.selectTrack(track);
        extractor.seekTo(0, MediaExtractor.SEEK_TO_CLOSEST_SYNC);
        ByteBuffer buffer = ByteBuffer.allocate(AUDIO_BUFFER_SIZE);
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        int size;
        while ((size = extractor.readSampleData(buffer, 0)) >= 0) {
            int flags = (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0
                    ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;
            info.set(0, size, extractor.getSampleTime(), flags);
            muxer.writeSampleData(muxerTrack, buffer, info);
            extractor.advance();
        }
    }
}
