package f7;

import com.google.gson.LongSerializationPolicy;

/**
 * Stand-in for Gson's LongSerializationPolicy under its compiled name; hands on to Gson's own.
 */
public enum v_2 {
    DEFAULT;

    final LongSerializationPolicy policy = LongSerializationPolicy.valueOf(name());
}
