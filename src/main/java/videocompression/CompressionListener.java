package videocompression;

/** Receives the course of a {@link VideoCompressor} run; called on the main thread. */
public interface CompressionListener {

    /** The share of the video done, from 0 to 1. */
    void onProgress(double percent);

    /** {@link VideoCompressor#RESULT_COMPRESSED}: the output file holds the video; otherwise it was not made. */
    void onResult(int code);

    void onCancelled();

    void onError(Throwable e);
}
