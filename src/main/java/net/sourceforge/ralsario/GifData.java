/*
 * Holds a byte array with a time value and two flags; isProcessed always starts as false.
 */
package net.sourceforge.ralsario;

public class GifData {
    public long time;
    public byte[] data;
    public boolean isProcessed;
    public boolean isEnd;

    public GifData(long time, byte[] data, boolean isEnd) {
        this.time = time;
        this.data = data;
        isProcessed = false;
        this.isEnd = isEnd;
    }
}
