package n7;

import java.io.IOException;

/**
 * Stand-in for Gson's MalformedJsonException under its compiled name.
 */
public class c_2 extends IOException {
    public c_2(Throwable cause) {
        super(cause);
    }
}
