/*
 * Copies every remaining input sample into output unchanged. ShortBuffer.put throws an overflow
 * exception when output has less room than input has left.
 */
package audio;

import java.nio.ShortBuffer;

public class Passthrough implements AudioProcessor {

    @Override
    public void process(ShortBuffer input, ShortBuffer output) {
        output.put(input);
    }

    @Override
    public int outputSize(int inputSize) {
        return inputSize;
    }

}
