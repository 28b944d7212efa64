/*
 * Doubles the sample count by writing each input sample twice in a row. outputSize reports the
 * doubled size so callers can allocate enough room.
 */
package audio;

import java.nio.ShortBuffer;

public class Upsampler implements AudioProcessor {

    @Override
    public void process(ShortBuffer input, ShortBuffer output) {
        // Stops at whichever buffer runs out first. With 5 input samples and room for 7, the limit
        // is min(5, 3) = 3, so 6 samples are written and 2 input samples stay unread.
        int limit = Math.min(input.remaining(),
                output.remaining() / 2);

        for (int i = 0; i < limit; i++) {
            short sample = input.get();
            output.put(sample);
            output.put(sample);
        }
    }

    @Override
    public int outputSize(int inputSize) {
        return inputSize * 2;
    }

}
