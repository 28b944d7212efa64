/*
 * Declares a transform from one buffer of 16-bit samples into another, along with the output size
 * it needs. BLEND, UPSAMPLE and PASSTHROUGH are shared single instances.
 */
package audio;

import java.nio.ShortBuffer;

public interface AudioProcessor {

    AudioProcessor
            BLEND = new BlendMixer()
            , UPSAMPLE = new Upsampler()
            , PASSTHROUGH = new Passthrough();

    void process(ShortBuffer input, ShortBuffer output);

    int outputSize(int inputSize);

}
