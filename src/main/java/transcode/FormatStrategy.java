/*
 * Contract for filling an output media format from input formats and returning a process result.
 */
package transcode;

import android.media.MediaFormat;

import strategy.ProcessResult;

import java.util.List;

/**
 * A transcoding strategy.
 */
public interface FormatStrategy {


    ProcessResult process(List<MediaFormat> inputFormats, MediaFormat outputFormat);
}
