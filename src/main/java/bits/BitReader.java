/*
 * Reads an InputStream one bit at a time, most significant bit first. It keeps the current byte
 * and one byte of lookahead so the end of data can be told apart from trailing padding. Each bit
 * read is appended to bitTrace and counted in totalBitsRead for the tracing subclass.
 */
package bits;

import java.io.IOException;
import java.io.InputStream;

import trace.BitTrace;

public class BitReader {

    /**
     * Static, so the count is shared by every reader in the process.
     */
    public static int totalBitsRead = 0;
    public InputStream input;
    public int currentByte;
    public int nextByte;
    public int bitIndex;

    public BitTrace bitTrace = new BitTrace(50);
    public BitReader(InputStream stream) throws IOException {
        this.input= stream;
        currentByte =this.input.read();
        nextByte = this.input.read();
    }

    public final void advanceByte() throws IOException {
        currentByte = nextByte;
        nextByte = input.read();
        bitIndex = 0;
    }

    public boolean hasMoreBits() throws IOException {
        if (bitIndex==8) {advanceByte();}
        // Example: with bitIndex 5 the unread bits are the low three, so msb is 4 and the mask is
        // 7. A byte ending in 100 is pure padding, and with no next byte this returns false.
        int msb = (1 << (8 - bitIndex- 1));
        int current = currentByte;
        // true when the bits left in this byte are a single 1 followed only by zeros
        boolean isJustPadding =  ((msb<<1)-1 & current) == msb;

        boolean lastIsEOS = currentByte == -1;
        boolean nextIsEOS = nextByte == -1;
        if (lastIsEOS || (nextIsEOS && isJustPadding)){
            return false;
        }else{
            return true;
        }

    }

    public int readBit() throws IOException {
        if (bitIndex == 8){
            advanceByte();
            if (currentByte == -1){
                return -1;
            }
        }
            int bit = (currentByte >> (7 - bitIndex)) & 1;
            bitIndex++;
            bitTrace.append(bit == 0 ? '0': '1');
            totalBitsRead += 1;
            return bit;
    }

    public long readBits(int n) throws IOException {
        if(n>64){throw new IllegalArgumentException("Can not readByte more then 64 bit");}
        long result = 0;
        for(int i =0; i< n; i++){
            result = (result << 1) | readBit();

        }
        return result;
    }

    public long readRestOfByte() throws IOException {
        return readBits(8- bitIndex);
    }
}
