/*
 * Adds named reads that log each decoded field together with the bits that made it up, and decodes
 * Exp-Golomb codes. Each logging read ends in logField, which prints the field and clears bitTrace
 * so the next line shows only its own bits.
 */
package bits;

import java.io.IOException;
import java.io.InputStream;

import trace.TraceLog;

public class TracingBitReader extends BitReader{


    public TracingBitReader(InputStream stream) throws IOException {
        super(stream);
    }

    public boolean readFlag(String label) throws IOException {
        boolean Value= readBit() == 0 ? false: true;
        logField(label, Value ? "1" : "0");
        return Value;
    }

    public long readNamedBits(int n, String label) throws IOException {
        long value = readBits(n);
        logField(label,String.valueOf(value));
        return value;
    }

    public int readSignedExpGolomb(String label) throws IOException {
        int value= readUnsignedExpGolomb();
        // odd codes map to positive values, even codes to negative ones
        value = ((value >> 1) + (value & 1)) * ((value & 1) * 2 - 1);
        logField(label, String.valueOf(value));
        return value;
    }

    public void skipRemainder() throws IOException {
        readBit();
        readRestOfByte();
    }

    public int readNamedInt(int i, String namedWidth) throws IOException {
        return (int)readNamedBits(i, namedWidth);
    }

    public final int readUnsignedExpGolomb() throws IOException {

        int leadingZeros= 0;
        while(readBit() == 0) {
            leadingZeros++;
        }
        if(leadingZeros>0){
            // Example: the bits 00101 give two leading zeros, then readBits(2) is 1, so the result
            // is 3 + 1 = 4. A lone 1 bit gives 0.
            return (int)((1<<leadingZeros)-1+ readBits(leadingZeros));
        }else{return 0;}
    }

    public int readUnsignedGolombLogged(String label) throws IOException {
        int value = readUnsignedExpGolomb();
        logField(label,String.valueOf(value));
        return value;
    }

    public final void logField(String label, String value){
        StringBuilder logLine = new StringBuilder();

        // The field's first bit position is the running count minus the bits still held in the
        // trace. The label starts after a padded column, and the bits are right-aligned so they
        // end at column 100.
        String CurrentIndex = String.valueOf(totalBitsRead-bitTrace.length());
        int indexIndent = 8-CurrentIndex.length();
        logLine.append("@"+CurrentIndex);
        for (int i =0;i<indexIndent; i++){logLine.append(' ');}
        logLine.append(label);
        int traceIndent = 100- logLine.length()-bitTrace.length();
        for (int i =0;i<traceIndent; i++){logLine.append(' ');}
        logLine.append(bitTrace).append(" ("+value+")");
        bitTrace.clear();
        TraceLog.log(logLine.toString());
    }

}
