/*
 * Value encoder that writes a bare JSON value: kind 0 writes a String and any other kind a
 * Boolean. A value of the wrong type for the kind fails at the cast with ClassCastException.
 */
package json;

import encoders.ValueEncoder;
import encoders.ValueEncoderContext;

import java.io.IOException;

public final class SimpleValueEncoder implements ValueEncoder {
    public final int kind;

    public SimpleValueEncoder(int kind) {
        this.kind = kind;
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        switch (kind) {
            case 0:
                String text = (String) value;
                ((ValueEncoderContext) context).writeString(text);
                break;
            default:
                Boolean flag = (Boolean) value;
                ((ValueEncoderContext) context).writeBoolean(flag);
        }
    }
}
