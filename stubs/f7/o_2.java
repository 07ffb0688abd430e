package f7;

import com.google.gson.JsonParseException;

/**
 * Stand-in for Gson's JsonIOException under its compiled name.
 */
public class o_2 extends JsonParseException {
    public o_2(String message) {
        super(message);
    }

    public o_2(Throwable cause) {
        super(cause);
    }
}
