package app.codec;

/**
 * Base class for codecs that pad with '='.
 *
 */
public abstract class BaseCodec {

    /**
     * 61 is the ASCII code for '='.
     */
    public final byte pad = 61;
    public final int chunkSize;
    public final int lineLength;

    public BaseCodec(int lineLength, int chunkSize) {
        // Rounds down to a multiple of 4, for example 76 becomes 76 and 78 becomes 76; it is 0 (no
        // line breaks) when either argument is not positive.
        this.lineLength = lineLength > 0 && chunkSize > 0
                ? (lineLength / 4) * 4 : 0;
        this.chunkSize = chunkSize;
    }

    // Allocates or doubles the buffer when fewer than minWriteAmt bytes are free
    public static byte[] ensureCapacity(int minWriteAmt, CodecState context) {
        if (context.buffer == null) {
            context.buffer = new byte[8192];
            context.pos = 0;
            context.readPos = 0;
        } else if (context.buffer.length < context.pos + minWriteAmt) {
            // Doubling only once assumes minWriteAmt never exceeds the buffer length plus its free
            // space.
            byte[] b = new byte[context.buffer.length * 2];
            System.arraycopy(context.buffer, 0, b, 0, context.buffer.length);
            context.buffer = b;
        }
        return context.buffer;
    }

    // Copies unread bytes out and drops the buffer once everything has been read
    public static void readBuffered(byte[] arr, int len, CodecState state) {
        if (state.buffer != null) {
            int j = Math.min(state.pos - state.readPos, len);
            System.arraycopy(state.buffer, state.readPos, arr, 0, j);
            state.readPos += j;
            // Once every written byte has been read, the buffer is dropped so the next
            // ensureCapacity call starts fresh at position 0.
            if (state.readPos >= state.pos) {
                state.buffer = null;
            }
        }
    }
}
