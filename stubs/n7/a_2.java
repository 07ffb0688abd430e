package n7;

import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.Reader;

/**
 * Stand-in for Gson's JsonReader under its compiled name; extends Gson's own. The field o is the
 * leniency, applied before each read.
 */
public class a_2 extends JsonReader {
    /**
     * Applied at the next a0 or adapter read, not at once as in Gson.
     */
    public boolean o;

    public a_2(Reader in) {
        super(in);
    }

    /**
     * Peeks the next token, numbered from 1 (END_DOCUMENT is 10).
     */
    public int a0() throws IOException {
        setLenient(o);
        return peek().ordinal() + 1;
    }
}
