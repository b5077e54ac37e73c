/*
 * Object encoder whose behaviour is chosen by kind. Kind 1 writes a Map.Entry as an object, with
 * its key and value under the MapEntryFields key and value descriptors. Any other kind rejects the
 * value with an EncodingException naming its class. JsonValueWriter takes one as the fallback for
 * objects with no registered encoder.
 */
package json;

import encoders.EncodingException;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;

import encoding.MapEntryFields;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Map;

public final class MapEntryEncoder implements ObjectEncoder {
    public final int kind;

    public MapEntryEncoder(int kind) {
        this.kind = kind;
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        switch (kind) {
            case 0:
                {
                    ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
                    // Fails instead of writing anything, so an unsupported type stops the whole
                    // encoding.
                    throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
                }
            case 1:
                {
                    Map.Entry entry = (Map.Entry) value;
                    ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
                    Charset charset = MapEntryFields.CHARSET;
                    Object key = entry.getKey();
                    // Key and value go through putObject, so nested keys or values are encoded by
                    // the same context's rules.
                    encoderContext.putObject(MapEntryFields.MAP_KEY, key);
                    encoderContext.putObject(MapEntryFields.MAP_VALUE, entry.getValue());
                    return;
                }
            default:
                {
                    ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
                    throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
                }
        }
    }
}
