/*
 * Mixes each pair of consecutive 16-bit input samples into one output sample, using a multiply
 * blend or, when both samples are at or above zero, a screen blend.
 */
package audio;

import java.nio.ShortBuffer;

public class BlendMixer implements AudioProcessor {

    @Override
    public void process(ShortBuffer input, ShortBuffer output) {
        int limit = Math.min(input.remaining() / 2, output.remaining());

        for (int i = 0; i < limit; i++) {
            // Adding 32768 maps -32768..32767 to 0..65535. For example, -16384 and 16384 become
            // 16384 and 49152, which multiply to 24576, giving output -8192.
            int first = input.get() + Short.MAX_VALUE + 1;
            int second = input.get() + Short.MAX_VALUE + 1;
            int sample;

            // The screen branch multiplies in long because two values of 32768 or more overflow an
            // int.
            if (first < Short.MAX_VALUE + 1 || second < Short.MAX_VALUE + 1)
                sample = first * second / (Short.MAX_VALUE + 1); // multiply
            else
                sample = 2 * (first + second) - (int) ((long) first * second / (Short.MAX_VALUE + 1)) - (Short.MAX_VALUE * 2 + 2); // screen

            if (sample == (Short.MAX_VALUE * 2 + 2)) sample = (Short.MAX_VALUE * 2 + 1);

            output.put((short) (sample - (Short.MAX_VALUE + 1)));
        }
    }

    @Override
    public int outputSize(int inputSize) {
        return inputSize / 2;
    }

}
