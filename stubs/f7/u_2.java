package f7;

import com.google.gson.JsonParseException;

/**
 * Stand-in for Gson's JsonSyntaxException under its compiled name.
 */
public class u_2 extends JsonParseException {
    public u_2(Throwable cause) {
        super(cause);
    }
}
