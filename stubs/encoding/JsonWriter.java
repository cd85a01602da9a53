// Stand-in for firebase-encoders-json's JsonValueObjectEncoderContext (only dead code in ActionHandler uses it).
package encoding;

import java.io.IOException;
import java.io.Writer;

public class JsonWriter {
    public Writer output;

    /**
     * Ignores every argument, so output stays null and add writes nothing, unlike the real
     * encoder, which writes JSON to the writer.
     */
    public JsonWriter(Writer writer, Object objectEncoders, Object valueEncoders, Object fallbackEncoder, boolean ignoreNullValues) {
    }

    public JsonWriter add(Object value) throws IOException {
        return this;
    }

    public void finish() throws IOException {
    }
}
