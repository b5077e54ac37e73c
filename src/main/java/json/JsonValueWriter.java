/*
 * Writes objects as JSON through an Android JsonWriter, acting both as the object context that
 * encoders fill with named fields and as the value context for bare strings and booleans.
 * writeValue chooses the output by the value's kind. Null, numbers, arrays, collections and maps
 * are written directly, other objects go to an encoder registered for their exact class, enums
 * become their names, and anything left goes to the fallback encoder. Named fields pass through
 * writeNamedValue, which writes the name and then recurses into writeValue, so nested objects
 * reuse this same writer.
 */
package json;

import android.util.Base64;
import android.util.JsonWriter;

import encoders.Encoder;
import encoders.EncodingException;
import encoders.FieldDescriptor;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import encoders.ValueEncoder;
import encoders.ValueEncoderContext;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class JsonValueWriter implements ObjectEncoderContext, ValueEncoderContext {
    /**
     * Value encoders keyed by exact class, used for values written without a surrounding JSON
     * object.
     */
    public final Map typeAdapters;
    /**
     * Object encoders keyed by exact class; their output is wrapped in beginObject and endObject.
     */
    public final Map encoders;
    /**
     * Controls how writeNamedValue treats null field values.
     */
    public final boolean serializeNulls;
    /**
     * Last resort for objects that no other rule covers; its output is wrapped in a JSON object.
     */
    public final ObjectEncoder fallbackEncoder;
    public final JsonWriter writer;
    public final boolean open;

    public JsonValueWriter(Writer writer, HashMap encoders, HashMap typeAdapters, MapEntryEncoder fallbackEncoder, boolean serializeNulls) {
        open = true;
        this.writer = new JsonWriter(writer);
        this.encoders = encoders;
        this.typeAdapters = typeAdapters;
        this.fallbackEncoder = fallbackEncoder;
        this.serializeNulls = serializeNulls;
    }

    @Override
    public final ValueEncoderContext writeString(String value) throws IOException {
        this.checkOpen();
        this.writer.value(value);
        return this;
    }

    @Override
    public final ValueEncoderContext writeBoolean(boolean value) throws IOException {
        this.checkOpen();
        this.writer.value(value);
        return this;
    }

    @Override
    public final ObjectEncoderContext putBoolean(FieldDescriptor field, boolean value) throws IOException {
        String name = field.name;
        this.checkOpen();
        JsonWriter jsonWriter = this.writer;
        // JsonWriter needs the name before the value inside an object, so these two steps cannot
        // be swapped.
        jsonWriter.name(name);
        this.checkOpen();
        jsonWriter.value(value);
        return this;
    }

    @Override
    public final ObjectEncoderContext putInt(FieldDescriptor field, int value) throws IOException {
        String name = field.name;
        this.checkOpen();
        JsonWriter jsonWriter = this.writer;
        jsonWriter.name(name);
        this.checkOpen();
        jsonWriter.value(value);
        return this;
    }

    @Override
    public final ObjectEncoderContext putLong(FieldDescriptor field, long value) throws IOException {
        String name = field.name;
        this.checkOpen();
        JsonWriter jsonWriter = this.writer;
        jsonWriter.name(name);
        this.checkOpen();
        jsonWriter.value(value);
        return this;
    }

    @Override
    public final ObjectEncoderContext putObject(FieldDescriptor field, Object value) throws IOException {
        String name = field.name;
        // Objects go through writeNamedValue, so nulls and nested values follow the same rules as
        // map entries.
        this.writeNamedValue(value, name);
        return this;
    }

    public final void checkOpen() {
        if (!open) {
            throw new IllegalStateException("Parent context used since this context was created. Cannot use this context anymore.");
        }
    }

    public final JsonValueWriter writeValue(Object obj) throws IOException {
        JsonWriter jsonWriter = this.writer;
        // The checks run in a fixed order and the first match wins; for example, a Collection is
        // always written as an array, even if an encoder is registered for its class.
        if (obj == null) {
            jsonWriter.nullValue();
            return this;
        }
        if (obj instanceof Number) {
            jsonWriter.value((Number) obj);
            return this;
        }
        boolean isArray = obj.getClass().isArray();
        int index = 0;
        if (isArray) {
            if (obj instanceof byte[]) {
                byte[] bytes = (byte[]) obj;
                this.checkOpen();
                // Byte arrays become a single Base64 string, and flag 2 is NO_WRAP, so no line
                // breaks are added; the bytes {1, 2, 3} give "AQID".
                jsonWriter.value(Base64.encodeToString(bytes, 2));
                return this;
            }
            jsonWriter.beginArray();
            if (obj instanceof int[]) {
                int[] ints = (int[]) obj;
                int length = ints.length;
                for (; index < length; index++) {
                    jsonWriter.value(ints[index]);
                }
            } else if (obj instanceof long[]) {
                long[] longs = (long[]) obj;
                int length = longs.length;
                for (; index < length; index++) {
                    long item = longs[index];
                    this.checkOpen();
                    jsonWriter.value(item);
                }
            } else if (obj instanceof double[]) {
                double[] doubles = (double[]) obj;
                int length = doubles.length;
                for (; index < length; index++) {
                    jsonWriter.value(doubles[index]);
                }
            } else if (obj instanceof boolean[]) {
                boolean[] bools = (boolean[]) obj;
                int length = bools.length;
                for (; index < length; index++) {
                    jsonWriter.value(bools[index]);
                }
            } else if (obj instanceof Number[]) {
                Number[] nums = (Number[]) obj;
                int length = nums.length;
                for (; index < length; index++) {
                    this.writeValue(nums[index]);
                }
            } else {
                Object[] values = (Object[]) obj;
                int length = values.length;
                for (; index < length; index++) {
                    this.writeValue(values[index]);
                }
            }
            jsonWriter.endArray();
            return this;
        }
        if (obj instanceof Collection) {
            Collection collection = (Collection) obj;
            jsonWriter.beginArray();
            // Elements are written in the collection's iteration order.
            for (Object item : collection) {
                this.writeValue(item);
            }
            jsonWriter.endArray();
            return this;
        }
        if (obj instanceof Map) {
            Map map = (Map) obj;
            jsonWriter.beginObject();
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                Object key = entry.getKey();
                try {
                    // Keys must be Strings; for any other key type, the ClassCastException is
                    // turned into an EncodingException naming the key and its type.
                    String name = (String) key;
                    this.writeNamedValue(entry.getValue(), name);
                } catch (ClassCastException cce) {
                    throw new EncodingException(String.format("Only String keys are currently supported in maps, got %s of type %s instead.",
                            key, key.getClass()), cce);
                }
            }
            jsonWriter.endObject();
            return this;
        }
        Class clazz = obj.getClass();
        // The lookup uses the exact runtime class, so a subclass of a registered type does not
        // match.
        Encoder encoder = (ObjectEncoder) this.encoders.get(clazz);
        if (encoder != null) {
            jsonWriter.beginObject();
            encoder.encode(obj, this);
            jsonWriter.endObject();
            return this;
        }
        Class valueClass = obj.getClass();
        // A value encoder, such as SimpleValueEncoder, writes a bare value with no object wrapper.
        Encoder typeAdapter = (ValueEncoder) this.typeAdapters.get(valueClass);
        if (typeAdapter != null) {
            typeAdapter.encode(obj, this);
            return this;
        }
        if (obj instanceof Enum) {
            // Enums without an encoder are written as their constant name.
            String name = ((Enum) obj).name();
            this.checkOpen();
            jsonWriter.value(name);
            return this;
        }
        jsonWriter.beginObject();
        // Wrapped in an object like the output of registered object encoders; a MapEntryEncoder of
        // any kind other than 1 throws here, naming the type.
        this.fallbackEncoder.encode(obj, this);
        jsonWriter.endObject();
        return this;
    }

    /**
     * Writes one object member: the name comes first, and a non-null value then recurses through
     * writeValue.
     */
    public final JsonValueWriter writeNamedValue(Object value, String name) throws IOException {
        JsonWriter variable = this.writer;
        if (this.serializeNulls) {
            if (value != null) {
                this.checkOpen();
                variable.name(name);
                this.writeValue(value);
            }
            return this;
        }
        this.checkOpen();
        variable.name(name);
        if (value == null) {
            variable.nullValue();
        } else {
            this.writeValue(value);
        }
        return this;
    }
}
