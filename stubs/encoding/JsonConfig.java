// Stand-in for firebase-encoders-json's JsonDataEncoderBuilder settings (only dead code in ActionHandler uses it).
package encoding;

public class JsonConfig {
    public Object objectEncoders;
    public Object valueEncoders;
    public Object fallbackEncoder;
    public boolean ignoreNullValues;
}
