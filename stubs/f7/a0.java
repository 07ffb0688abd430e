package f7;

import com.google.gson.TypeAdapterFactory;

/**
 * Stand-in for Gson's TypeAdapterFactory under its compiled name.
 */
public interface a0 extends TypeAdapterFactory {
}
